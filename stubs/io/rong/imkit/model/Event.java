// Stand-in for the RongIM kit's Event: the kit's event-bus events that the app posts or reads.
package io.rong.imkit.model;

public class Event {
    public static class MessageDeleteEvent {
        private final int[] messageIds;

        public MessageDeleteEvent(int... ids) { messageIds = ids; }
    }

    public static class ShowDurnDialogEvent {
        public ShowDurnDialogEvent() {
        }
    }

    public static class CreateDiscussionEvent {
        private final String discussionId;
        private final String discussionName;

        public CreateDiscussionEvent(String discussionId, String discussionName) {
            this.discussionId = discussionId;
            this.discussionName = discussionName;
        }

        public String getDiscussionId() { return discussionId; }

        public String getDiscussionName() { return discussionName; }
    }
}
