/*
 * Completes a withdraw request. Every reply first closes the loading dialog. A reply with code
 * "OK" and message "Success" shows the success toast, sends "updateAssets" to LogicPush listeners
 * and dismisses the dialog; any other reply shows its message as an error and leaves the dialog
 * open.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.WithdrawDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.tlink.prinerix.R;

public class WithdrawResponseCallback implements IResponse<Void> {
    public final WithdrawDialog dialog;
    public WithdrawResponseCallback(WithdrawDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onResponse(String code, String msg, Void result) {
        XLoadingDialog.with(WithdrawDialog.getActivity(dialog)).dismiss();
        if(TextUtils.equals(code, "OK")
                && TextUtils.equals(msg, "Success")){
            XToast.showSuccess(WithdrawDialog.getActivity(dialog).getString(R.string.str_apply_success));
            LogicPush.getInstance().notifyListeners("updateAssets");
            dialog.dismiss();
        } else {
            XToast.showError(msg);
        }
    }
}
