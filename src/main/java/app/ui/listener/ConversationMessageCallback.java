/*
 * Receives the history query for an anonymous post conversation. When that query finds nothing, it
 * seeds the conversation with the post's text as a local message. The text is shown as sent if the
 * current user published the post. Otherwise it is shown as received, with the chat's to_id as
 * sender.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationMessageCallback extends RongIMClient.ResultCallback<List<Message>> {
    public final ConversationHistoryCallback owner;
    public final Message message;

    public ConversationMessageCallback(ConversationHistoryCallback owner, Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        // The activity may already be destroyed when the query returns, and then nothing is
        // inserted.
        if (owner.activity.isActivityDestroyed()) {
            return;
        }
        // with no earlier history, insert the post text just before the given message
        if (messages == null || messages.size() == 0) {
            TextMessage textMessage = TextMessage.obtain(owner.chat.getPost_info());
            if (owner.chat.isIs_publisher()) {
                // The time is one second before the reference message, so the post text sorts
                // above it. For example, a message sent at 5000 ms gets the text at 4000 ms.
                RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.DISCUSSION, ConversationAnonymousActivity.accessTargetId(owner.activity), Message.SentStatus.SENT, textMessage, message.getSentTime() - 1000, null);
            } else {
                Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(1);
                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.DISCUSSION, ConversationAnonymousActivity.accessTargetId(owner.activity), owner.chat.getTo_id() + "", receivedStatus, textMessage, message.getSentTime() - 1000, null);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
