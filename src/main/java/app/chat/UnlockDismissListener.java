/*
 * On popup dismissal, clears the free-count popup flag. If the window is dismissable, the target
 * is VIP and the unlock-request time is exceeded, it sends an unlock request message through
 * LogicRongIM.
 */
package app.chat;

import android.content.Context;
import android.widget.PopupWindow;

import com.dortavio.prinerix.component.RongUnlockMessage;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import io.rong.imlib.model.Message;

/**
 * 提示窗关闭后发送解锁请求
 *
 */
public class UnlockDismissListener implements PopupWindow.OnDismissListener {

    public final Message message;
    public final PromptWindow window;
    public final Context context;
    public final LogicRongIM im;

    public UnlockDismissListener(LogicRongIM im, PromptWindow window, Message message, Context context) {
        this.im = im;
        this.window = window;
        this.message = message;
        this.context = context;
    }

    @Override
    public void onDismiss() {
        // The flag is reset on every dismissal, even when no message is sent.
        LogicRongIM.setFreeCntPopupShown(im, false);
        if (window.isDismissable()) {
            ChatAuthConfig config = BTAccount.getInstance().getChatAuthConfig(message.getTargetId());
            // With no cached auth config for this target, nothing is sent.
            if(config == null) {
                return;
            }
            if (config.getTo_is_vip() == 1) {
                if (config.isExceedAskUnlockTime()) {
                    // Milliseconds are divided by 1000 to give seconds, so with a current time of
                    // T seconds and an exceed time of 3600 the expiry is T + 3600.
                    long expireTime = (System.currentTimeMillis() / 1000) + config.getExceed_time();
                    new RongUnlockMessage.UnlockData(expireTime);
                    // The message text is the localized unlock-request string wrapped in square
                    // brackets.
                    String content = "[" + context.getString(R.string.im_plugin_unlock_request_unlock) + "]";
                    im.sendUnlockMessage(message.getTargetId(), content, new ShareSendCallback(this));
                }
            }
        }
    }
}
