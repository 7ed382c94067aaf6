/*
 * Handles the reply to saving the profile. On success it starts an account refetch with
 * AccountUpdateResponse as its callback, shows the success toast and closes the editor at once,
 * without waiting for the refetch. On failure the server message is shown as a caution and the
 * editor stays open for changes.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class UserInfoSaveResponse implements IResponse<String> {
    public final UserInfoActivity activity;

    public UserInfoSaveResponse(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        // Success needs code "OK" and message "Success" together; any other pair, including nulls,
        // shows the caution.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            BTAccount.getInstance().fetchAccount(new AccountUpdateResponse(this));
            XToast.showSuccess(activity.getString(R.string.str_set_succeed));
            activity.finish();
        } else {
            XToast.showCaution(message);
        }
    }
}
