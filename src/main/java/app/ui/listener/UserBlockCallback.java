/*
 * Handles the reply to blocking a user from the user-detail screen, ignoring it if the activity is
 * already destroyed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UserBlockCallback implements IResponse<Void> {
    public final UserDetailActivity activity;

    public UserBlockCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String info, Void aVoid) {
        if (!activity.isActivityDestroyed()) {
            XLoadingDialog.with(activity).dismiss();
            // Only code "OK" with info "Success" marks the shown user info as blocked; any other
            // reply shows info as an error toast.
            if (TextUtils.equals(code, "OK") && TextUtils.equals(info, "Success")) {
                UserDetailActivity.getUserInfo(activity).setIsblack(true);
                XToast.showSuccess(activity.getString(R.string.str_block_succeed));
            } else {
                XToast.showError(info);
            }
        }
    }

}
