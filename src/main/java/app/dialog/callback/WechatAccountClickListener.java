/*
 * Starts the account-name lookup for the user shown in WechatViewDialog, showing a loading dialog
 * first. WechatAccountResponse handles the reply and hides that loading dialog.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class WechatAccountClickListener implements View.OnClickListener {

    public final WechatViewDialog dialog;

    public WechatAccountClickListener(WechatViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without user info the tap does nothing, so no loading dialog is opened that no reply
        // would close.
        if (WechatViewDialog.getUserInfo(dialog) == null) return;
        XLoadingDialog.with(WechatViewDialog.getActivity(dialog)).show();
        BTMarket.getInstance().fetchUserName(WechatViewDialog.getUserInfo(dialog).getAccount_id(), new WechatAccountResponse(this));
    }
}
