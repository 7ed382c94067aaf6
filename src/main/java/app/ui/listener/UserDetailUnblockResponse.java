/*
 * Handles the reply to an unblock request on the user-detail screen: OK/Success clears the stored
 * user's black flag and shows a success toast; otherwise the server message shows as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UserDetailUnblockResponse implements IResponse<Void> {

    public final UserDetailActivity activity;

    public UserDetailUnblockResponse(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        // Nothing, not even the loading dialog, is touched once the activity is destroyed.
        if (activity.isActivityDestroyed()) return;
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            UserDetailActivity.getUserInfo(activity).setIsblack(false);
            XToast.showSuccess(activity.getString(R.string.str_unblock_succeed));
        } else {
            XToast.showError(message);
        }
    }
}
