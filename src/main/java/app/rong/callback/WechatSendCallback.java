package app.rong.callback;

import com.dortavio.prinerix.ui.view.XToast;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Result of sending my WeChat id. Success needs nothing more, since the message shows in the chat;
 * a failure is shown as an error toast.
 */
public class WechatSendCallback implements IRongCallback.ISendMessageCallback {
    public final WechatSendClickListener listener;

    public WechatSendCallback(WechatSendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        XToast.showError(String.valueOf(errorCode));
    }
}
