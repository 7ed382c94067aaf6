/*
 * Mirrors FollowResponse for unfollowing. After the loading dialog closes, a success reply clears
 * the follow flag on the shown user's info, resets both follow buttons to the follow label and
 * shows a toast. Any other reply shows the server message as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UnfollowResponse implements IResponse<Void> {

    private final DynamicMineActivity activity;

    public UnfollowResponse(DynamicMineActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String errmsg, Void value) {

        // Skips all UI work once the activity is destroyed, so the dialog and buttons are not
        // touched after teardown.
        if (activity.isActivityDestroyed()) {
            return;
        }

        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            DynamicMineActivity.getUserInfo(activity).setIsfollow(false);
            activity.mFollowBtn.setText(R.string.str_follow);
            activity.mFollowBtnSmall.setText(R.string.str_follow);
            XToast.showSuccess(activity.getString(R.string.str_unfollow_succeed));
        } else {
            XToast.showError(errmsg);
        }
    }
}
