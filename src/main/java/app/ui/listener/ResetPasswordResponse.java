/*
 * Handles the reply to a password reset. On success it shows the message, toasts a success string
 * and closes the forgot-password screen. On failure it shows the server message with the flag set
 * to true and keeps the screen open.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class ResetPasswordResponse implements IResponse<Account> {

    public final ForgetPasswordActivity forgetPasswordActivity;

    public ResetPasswordResponse(ForgetPasswordActivity forgetPasswordActivity) {
        this.forgetPasswordActivity = forgetPasswordActivity;
    }

    @Override
    public void onResponse(String code, final String error, Account account) {
        // Dismissing before the branch means the loading dialog closes on both success and
        // failure.
        XLoadingDialog.with(forgetPasswordActivity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(error, "Success")) {
            ForgetPasswordActivity.showMessage(forgetPasswordActivity, error, false);
            XToast.showSuccess(forgetPasswordActivity.getString(R.string.str_resetpwd_succeed));
            forgetPasswordActivity.finish();
        } else {
            ForgetPasswordActivity.showMessage(forgetPasswordActivity, error, true);
        }
    }
}
