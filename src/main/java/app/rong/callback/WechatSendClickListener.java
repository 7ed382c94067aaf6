/*
 * Click handler that closes the send window and then asks the plugin to send, using the stored
 * number and the account's getWechet_numb value. A WechatSendCallback tied to this listener
 * receives the reply.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongWechatPlugin;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.dialog.SendWechatWindow;

public class WechatSendClickListener implements View.OnClickListener {
    public final RongWechatPlugin plugin;
    public final String number;
    public final SendWechatWindow window;
    public final Account account;

    public WechatSendClickListener(RongWechatPlugin plugin, SendWechatWindow window, String number, Account account) {
        this.plugin = plugin;
        this.window = window;
        this.number = number;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the send, so the window is already closed while the reply is
        // pending.
        this.window.dismiss();
        plugin.sendWechat(number, account.getWechet_numb(), new WechatSendCallback(this));
    }
}
