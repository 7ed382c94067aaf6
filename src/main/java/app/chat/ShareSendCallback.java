/*
 * Send callback that acts only on success, passing the sent message's target id and 1 to the
 * account's reportItem; attach and error events are ignored.
 */
package app.chat;

import com.dortavio.prinerix.trans.BTAccount;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class ShareSendCallback implements IRongCallback.ISendMessageCallback {
    public final UnlockDismissListener owner;

    public ShareSendCallback(UnlockDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        // A sent unlock request also follows its target (follow type 1).
        BTAccount.getInstance().reportItem(message.getTargetId(), 1);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

    }
}
