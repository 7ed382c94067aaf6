/*
 * Jumps the anonymous conversation to the latest message that mentions the user, then clears the
 * conversation's unread status; the unread status is also cleared on error. The first returned
 * message's id is stored in the fragment. When that id is positive and the adapter holds the
 * message, the list scrolls to it and the stored id is reset to 0.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class LastMentionCallback extends RongIMClient.ResultCallback<List<Message>> {

    public final ConversationAnonymousFragment fragment;

    public LastMentionCallback(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Message> mentionedMessages) {
        if (mentionedMessages != null && mentionedMessages.size() > 0) {
            ConversationAnonymousFragment.setLastMentionMsgId(fragment, mentionedMessages.get(0).getMessageId());
            // findPosition gives a negative value when the message is not in the adapter; in that
            // case the stored id is kept and no scroll happens.
            int mentionedPosition = ConversationAnonymousFragment.getMessageAdapter(fragment).findPosition(ConversationAnonymousFragment.getLastMentionMsgId(fragment));

            RLog.i("ConversationAnonymousFragment", "getLastMentionedMessageId " +
                    ConversationAnonymousFragment.getLastMentionMsgId(fragment) + " " + mentionedPosition);

            if (ConversationAnonymousFragment.getLastMentionMsgId(fragment) > 0 && mentionedPosition >= 0) {
                ConversationAnonymousFragment.getListView(fragment).setSelection(mentionedPosition);
                // Resetting to 0 keeps the same mention from being scrolled to again.
                ConversationAnonymousFragment.setLastMentionMsgId(fragment, 0);
            }
        }
        // Runs whether or not a mention was found or shown, and passes no callback.
        RongIM.getInstance().clearMessagesUnreadStatus(ConversationAnonymousFragment.getConversationType(fragment),
                ConversationAnonymousFragment.getTargetId(fragment), null);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        RongIM.getInstance().clearMessagesUnreadStatus(ConversationAnonymousFragment.getConversationType(fragment),
                ConversationAnonymousFragment.getTargetId(fragment), null);
    }
}
