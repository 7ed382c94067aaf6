/*
 * Handles the reply to saving registration info. On an "OK"/"Success" pair it asks the account
 * service to refetch the account with no callback, shows a success toast, opens the main activity
 * and closes this screen; any other reply toasts the server message and the screen stays.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class RegisterInfoResponse implements IResponse<String> {
    private final RegisterInfoActivity activity;

    public RegisterInfoResponse(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            BTAccount.getInstance().fetchAccount(null);
            XToast.showSuccess(activity.getString(R.string.str_save_succeed));
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            XToast.show(msg);
        }
    }
}
