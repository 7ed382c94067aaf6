package app.chat;

import com.dortavio.prinerix.trans.BTAccount;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class ShareSendCallback implements IRongCallback.ISendMessageCallback {
    public final UnlockSendOwner owner;

    public ShareSendCallback(UnlockSendOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        BTAccount.getInstance().reportItem(message.getTargetId(), owner.parent.reportType);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

    }
}
