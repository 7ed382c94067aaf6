/*
 * Handles the history-message result for a private conversation. When history loads, it inserts a
 * basic-info message as an incoming message from the account into the target conversation. It does
 * nothing if the activity is already destroyed.
 */
package app.ui.listener;

import com.dortavio.prinerix.component.RongBasicInfoMessage;
import com.dortavio.prinerix.ui.activity.ConversationActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class ConversationHistoryCallback2 extends RongIMClient.ResultCallback<List<Message>> {
    public final HistoryMessagesCallback sender;

    public ConversationHistoryCallback2(HistoryMessagesCallback sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess(final List<Message> messages) {
        if (sender.activity.isActivityDestroyed()) {
            return;
        }

        // Both branches insert the same empty basic-info message with received status 1, and only
        // the sent time differs. When history exists, the time is 1 ms after the epoch. When the
        // conversation is empty, it is one second before now.
        if (messages != null && messages.size() != 0) {
            RongBasicInfoMessage condition1 = RongBasicInfoMessage.obtain("");
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, ConversationActivity.getTargetId(sender.activity), Long.toString(sender.account.getAccount_id()), receivedStatus, condition1, 1L, null);
        } else {
            RongBasicInfoMessage condition1 = RongBasicInfoMessage.obtain("");
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, ConversationActivity.getTargetId(sender.activity), Long.toString(sender.account.getAccount_id()), receivedStatus, condition1, System.currentTimeMillis() - 1000, null);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (sender.activity.isActivityDestroyed()) {}
    }
}
