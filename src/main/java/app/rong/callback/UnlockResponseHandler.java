/*
 * Handles the chat authorisation response started by the unlock confirmation. On success it sends
 * a private text message to the same target, with unlock data written into the message's extra. On
 * any other reply it shows the returned message as a toast.
 */
package app.rong.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.component.RongUnlockMessage;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class UnlockResponseHandler implements IResponse<ChatAuthConfig> {
    public final UnlockConfirmClickListener confirmListener;

    public UnlockResponseHandler(UnlockConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(String code, String msg, ChatAuthConfig config) {
        // Both values must match exactly. TextUtils.equals treats one null as unequal, so a null
        // code or msg takes the toast branch.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            RongUnlockMessage.UnlockData data = new RongUnlockMessage.UnlockData(true);

            TextMessage textMessage = TextMessage.obtain(confirmListener.context.getString(R.string.im_plugin_unlock_already_send));
            // The unlock data travels as the string form of UnlockData in the extra, while the
            // visible text comes from a string resource.
            textMessage.setExtra(data.toString());
            Message message = Message.obtain(confirmListener.message.getTargetId(), Conversation.ConversationType.PRIVATE, textMessage);
            // The cast picks the ISendMessageCallback overload; with null push fields and a null
            // callback, the send result is not observed here.
            RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
        } else {
            XToast.show(msg);
        }
    }
}
