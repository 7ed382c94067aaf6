/*
 * Handles the account-name reply started by WechatAccountClickListener, hiding the loading dialog
 * first in every case. On "OK"/"Success" it marks the dialog checked and shows a centered
 * PromptWindow holding the returned name. That window has only a copy button, wired to
 * WechatCopyClickListener, and the WechatViewDialog is then dismissed. Otherwise the server
 * message appears as an error toast.
 */
package app.dialog.callback;

import android.text.TextUtils;
import android.view.Gravity;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class WechatAccountResponse implements IResponse<String> {

    public final WechatAccountClickListener source;

    public WechatAccountResponse(WechatAccountClickListener source) {
        this.source = source;
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        XLoadingDialog.with(WechatViewDialog.getActivity(source.dialog)).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            WechatViewDialog.setChecked(source.dialog, true);
            PromptWindow window = new PromptWindow(WechatViewDialog.getActivity(source.dialog));
            window.setTitle(WechatViewDialog.getActivity(source.dialog).getString(R.string.str_wechat_account));
            window.setContent(data);
            window.hideCancelButton();
            window.setOkText(WechatViewDialog.getActivity(source.dialog).getString(R.string.str_copy));
            window.showAtLocation(WechatViewDialog.getActivity(source.dialog).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // The copy listener gets the same data string set as content, so the copied text
            // matches what is shown.
            window.getOkButton().setOnClickListener(new WechatCopyClickListener(this, window, data));
            source.dialog.dismiss();
        } else {
            XToast.showError(msg);
        }
    }
}
