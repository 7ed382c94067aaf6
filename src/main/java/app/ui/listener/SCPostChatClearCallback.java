/*
 * Result callback that prunes discussion conversations the post-chat screen no longer lists. For
 * each returned conversation whose target id the activity does not contain, it clears the unread
 * status and removes the conversation. It does nothing if the activity is destroyed or the list is
 * null or empty, and errors are ignored.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCPostChatActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class SCPostChatClearCallback extends RongIMClient.ResultCallback<List<Conversation>> {

    public final SCPostChatActivity chatActivity;

    public SCPostChatClearCallback(SCPostChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onSuccess(List<Conversation> conversationList) {
        if (chatActivity.isActivityDestroyed()) {
            return;
        }
        if (conversationList == null || conversationList.size() == 0) {
            return;
        }
        for (Conversation conversation : conversationList) {
            if (!chatActivity.containsChat(conversation.getTargetId())) {
                // Unread status is cleared before removal. Both calls use the DISCUSSION type and
                // a null completion callback.
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.DISCUSSION, conversation.getTargetId(), null);
                RongIM.getInstance().removeConversation(Conversation.ConversationType.DISCUSSION, conversation.getTargetId(), null);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
