package app.chat;

import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * send message listener
 * block send message, when blocked.
 */
public class SendMessageFilter implements RongIM.OnSendMessageListener {

    public final LogicRongIM im;

    public SendMessageFilter(LogicRongIM im) {
        this.im = im;
    }

    /**
     * Returning null stops the send. Discussion messages are dropped when checkSweetChatDestroyed says
     * so, and every other message goes out unchanged.
     */
    @Override
    public Message onSend(Message message) {

        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
        } else if (message.getConversationType() == Conversation.ConversationType.DISCUSSION) {

            if(LogicRongIM.checkSweetChatDestroyed(im,message)){
                return null;
            }
        }
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {

        } else if (message.getConversationType() == Conversation.ConversationType.DISCUSSION) {
        }
        // Send results are not acted on for any conversation type.
        return false;
    }

}
