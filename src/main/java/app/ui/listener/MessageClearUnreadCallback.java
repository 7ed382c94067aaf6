/*
 * Result callback for a list of conversations. It clears the unread state of each conversation
 * whose target id is not one of three listed ids. Nothing happens if the activity is gone or the
 * list is null or empty, and errors are ignored.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MessageActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MessageClearUnreadCallback extends RongIMClient.ResultCallback<List<Conversation>> {

    public final MessageActivity messageActivity;

    public MessageClearUnreadCallback(MessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onSuccess(List<Conversation> conversationList) {
        if (messageActivity.isActivityDestroyed()) {
            return;
        }
        if (conversationList == null || conversationList.size() == 0) {
            return;
        }
        for (Conversation conversation : conversationList) {
            if (!"1001".equals(conversation.getTargetId()) && !"1003".equals(conversation.getTargetId()) && !"1004".equals(conversation.getTargetId())) {
                // Each matching entry is cleared under the SYSTEM conversation type, with no
                // completion callback.
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, conversation.getTargetId(), null);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
