/*
 * Handles the server reply to a follow request from DynamicMineActivity. It closes the loading
 * dialog first. On success it marks the shown user as followed and relabels both follow buttons;
 * on any other reply it toasts the server's message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class FollowResponse implements IResponse<Void> {

    private final DynamicMineActivity activity;

    public FollowResponse(DynamicMineActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String errmsg, Void value) {

        // Returns early without touching the dialog or the views once the activity has been
        // destroyed.
        if (activity.isActivityDestroyed()) {
            return;
        }

        XLoadingDialog.with(activity).dismiss();
        // Success needs both fields, errno "OK" and errmsg "Success"; if either differs, the error
        // toast is shown.
        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            DynamicMineActivity.getUserInfo(activity).setIsfollow(true);
            activity.mFollowBtn.setText(R.string.str_followed);
            activity.mFollowBtnSmall.setText(R.string.str_followed);
            XToast.showSuccess(activity.getString(R.string.str_follow_succeed));
        } else {
            XToast.showError(errmsg);
        }
    }
}
