/*
 * Handles the chat-auth reply for an unlock: when status is OK and errno is Success, sends the
 * message's target a private text marked as unlocked; otherwise shows errno as an error toast. The
 * returned config is not read.
 */
package app.chat;

import android.text.TextUtils;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.component.RongUnlockMessage;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class UnlockMessageResponse implements IResponse<ChatAuthConfig> {
    public final LogicRongIM im;
    public final Message message;

    public UnlockMessageResponse(LogicRongIM im, Message message) {
        this.im = im;
        this.message = message;
    }

    @Override
    public void onResponse(String status, String errno, ChatAuthConfig config) {
        // TextUtils.equals accepts null, so a null status or errno falls to the error branch.
        if (TextUtils.equals(status, "OK") && TextUtils.equals(errno, "Success")) {
            // UnlockData built with true is serialized by toString into the text's extra field,
            // while the visible text is the already-sent string resource.
            RongUnlockMessage.UnlockData data = new RongUnlockMessage.UnlockData(true);
            TextMessage textMessage = TextMessage.obtain(BaseApplication.getInstance().getString(R.string.im_plugin_unlock_already_send));
            textMessage.setExtra(data.toString());
            Message sendMsg = Message.obtain(message.getTargetId(), Conversation.ConversationType.PRIVATE, textMessage);
            // Sent with null push content, push data and callback, so the send outcome is not
            // observed here.
            RongIM.getInstance().sendMessage(sendMsg, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
        } else {
            XToast.showError(errno);
        }
    }
}
