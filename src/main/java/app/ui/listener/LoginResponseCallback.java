/*
 * Handles the login reply after hiding the loading dialog: a failed reply shows its error text, a
 * successful one either sends a new user to the registration info screen or fetches the full
 * account.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class LoginResponseCallback implements IResponse<Account> {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String info, Account account) {
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(info, "Success")) {
            // The same error call runs on success, with false as its last argument against true on
            // failure.
            LoginActivity.callShowError(activity, info, false);
            // A null account on success leads to registration; finishing the login screen removes
            // it from the back stack.
            if (account == null) {
                activity.startActivity(new Intent(activity, RegisterInfoActivity.class));
                XToast.showSuccess(activity.getString(R.string.str_please_fill_basic_info));
                activity.finish();
            } else {
                // The fetch result goes to a callback holding this one, through which it reaches
                // the activity.
                BTAccount.getInstance().fetchAccount(new LoginResultCallback(this));
            }

        } else {
            LoginActivity.callShowError(activity, info, true);
        }
    }

}
