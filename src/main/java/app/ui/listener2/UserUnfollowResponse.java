/*
 * Handles the server reply to an unfollow request: the loading dialog closes, and on success the
 * user is marked not followed, the button returns to the follow label and a success toast shows.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.widget.TextView;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserFollowAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UserUnfollowResponse implements IResponse<Void> {
    public final UserFollowAdapter adapter;
    public final UserInfo info;
    public final TextView view;

    public UserUnfollowResponse(UserFollowAdapter adapter, UserInfo info, TextView view) {
        this.adapter = adapter;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onResponse(String status, String msg, Void res) {
        XLoadingDialog.with(UserFollowAdapter.getContext(adapter)).dismiss();
        // Only status "OK" with message "Success" counts; any other reply shows the server message
        // and leaves the follow state and label as they were, so the button still matches the
        // stored state.
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            info.setIsfollow(false);
            view.setText(R.string.str_follow);
            XToast.showSuccess(UserFollowAdapter.getContext(adapter).getString(R.string.str_unfollow_succeed));
        } else {
            XToast.showError(msg);
        }
    }
}
