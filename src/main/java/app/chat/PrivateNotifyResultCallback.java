/*
 * Receives the result of a message lookup and, only when it finds no messages, sends a private
 * notify message carrying the stored content to the target, reporting through the given send
 * callback. A lookup error does nothing.
 */
package app.chat;

import com.dortavio.prinerix.component.RongPrivateNotifyMessage;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class PrivateNotifyResultCallback extends RongIMClient.ResultCallback<List<Message>> {
    public final LogicRongIM im;
    public final String content;
    public final String targetId;
    public final IRongCallback.ISendMessageCallback callback;

    public PrivateNotifyResultCallback(LogicRongIM im, String content, String targetId, IRongCallback.ISendMessageCallback callback) {
        this.im = im;
        this.content = content;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        // A null and an empty result are treated alike; any returned message suppresses the
        // notice.
        if (messages == null || messages.size() == 0) {
            RongPrivateNotifyMessage notifyMessage = RongPrivateNotifyMessage.obtain(content);
            // Type 1 is set on the notify message before it is wrapped in a private-conversation
            // Message for targetId.
            notifyMessage.setType(1);
            Message newMsg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, notifyMessage);
            // The content is also passed as the push content; push data is null.
            RongIM.getInstance().sendMessage(newMsg, content, null, callback);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
