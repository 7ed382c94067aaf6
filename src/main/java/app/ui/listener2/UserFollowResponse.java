/*
 * Handles the server reply to a follow request from a follow list row: the loading dialog closes,
 * and on success the user is marked followed, the button text changes and a success toast shows.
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

public class UserFollowResponse implements IResponse<Void> {
    public final UserFollowAdapter adapter;
    public final UserInfo info;
    public final TextView view;

    public UserFollowResponse(UserFollowAdapter adapter, UserInfo info, TextView view) {
        this.adapter = adapter;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onResponse(String status, String msg, Void res) {
        XLoadingDialog.with(UserFollowAdapter.getContext(adapter)).dismiss();
        // Success needs status "OK" and message "Success" exactly; anything else shows the server
        // message as an error and leaves the user and button unchanged, so the label still matches
        // the stored follow state.
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            info.setIsfollow(true);
            view.setText(R.string.str_followed);
            XToast.showSuccess(UserFollowAdapter.getContext(adapter).getString(R.string.str_follow_succeed));
        } else {
            XToast.showError(msg);
        }
    }
}
