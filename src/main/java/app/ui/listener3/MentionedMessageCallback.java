/*
 * Scrolls the conversation to the last message that mentioned the user, then clears the
 * conversation's unread status. The found message id is stored on the fragment. If its position is
 * in the adapter, the list jumps there and the stored id is reset to 0; otherwise the id stays
 * stored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class MentionedMessageCallback extends RongIMClient.ResultCallback<List<Message>> {
    public final ConversationFragmentEx fragment;

    public MentionedMessageCallback(ConversationFragmentEx fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (messages != null && messages.size() > 0) {
            // Only the first message of the result is used.
            ConversationFragmentEx.setLastMentionedMessageId(fragment, messages.get(0).getMessageId());
            int position = ConversationFragmentEx.getMessageAdapter(fragment).findPosition(ConversationFragmentEx.getLastMentionedMessageId(fragment));
            RLog.i("ConversationFragmentEx", "getLastMentionedMessageId " + ConversationFragmentEx.getLastMentionedMessageId(fragment) + " " + position);
            // findPosition returns a negative value when the message is not in the adapter. In
            // that case no scroll happens and the id is kept rather than reset.
            if (ConversationFragmentEx.getLastMentionedMessageId(fragment) > 0 && position >= 0) {
                ConversationFragmentEx.getMessageListView(fragment).setSelection(position);
                // Resetting to 0 keeps the same mention from being scrolled to again.
                ConversationFragmentEx.setLastMentionedMessageId(fragment, 0);
            }
        }
        // Clear the conversation's unread status
        RongIM.getInstance().clearMessagesUnreadStatus(ConversationFragmentEx.getConversationType(fragment), ConversationFragmentEx.getTargetId(fragment), null);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // Clear the conversation's unread status
        RongIM.getInstance().clearMessagesUnreadStatus(ConversationFragmentEx.getConversationType(fragment), ConversationFragmentEx.getTargetId(fragment), null);
    }
}
