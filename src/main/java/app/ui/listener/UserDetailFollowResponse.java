/*
 * Handles the reply to a follow request on the user-detail screen: OK/Success marks the stored
 * user info as followed, relabels both follow buttons and shows a success toast; otherwise the
 * server message shows as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UserDetailFollowResponse implements IResponse<Void> {

    public final UserDetailActivity activity;

    public UserDetailFollowResponse(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        // The destroyed check comes before the dismiss, so a reply for a destroyed activity leaves
        // the loading dialog untouched.
        if (activity.isActivityDestroyed()) return;
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            UserDetailActivity.getUserInfo(activity).setIsfollow(true);
            activity.mFollowBtn.setText(R.string.str_followed);
            activity.mFollowBtnSmall.setText(R.string.str_followed);
            XToast.showSuccess(activity.getString(R.string.str_follow_succeed));
        } else {
            XToast.showError(message);
        }
    }
}
