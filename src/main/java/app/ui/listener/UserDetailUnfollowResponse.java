/*
 * Handles the reply to an unfollow request on the user detail page. Nothing runs once the activity
 * is destroyed. Otherwise the loading dialog closes. An exact OK/Success reply clears the cached
 * follow flag, reverts both follow buttons to the follow label and shows a success toast. Other
 * replies show the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/** 在用户详情页面 取消关注回调 */
public class UserDetailUnfollowResponse implements IResponse<Void> {
    public final UserDetailActivity activity;

    public UserDetailUnfollowResponse(UserDetailActivity activity) {
        this.activity = activity;
    }

    // 在用户详情页面 取消关注回调
    @Override
    public void onResponse(String code, String message, Void data) {
        if (activity.isActivityDestroyed()) {
            return;
        }

        XLoadingDialog.with(activity).dismiss();

        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            UserDetailActivity.getUserInfo(activity).setIsfollow(false);
            // Both the full-size and small follow buttons are updated so the two always show the
            // same label.
            activity.mFollowBtn.setText(R.string.str_follow);
            activity.mFollowBtnSmall.setText(R.string.str_follow);
            XToast.success(activity.getString(R.string.str_unfollow_succeed));
        } else {
            XToast.error(message);
        }
    }
}
