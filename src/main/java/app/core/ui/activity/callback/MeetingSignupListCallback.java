/*
 * Applies the sign-up list response to the list object the activity owns, then hands that list to
 * the adapter. The loading view's state is then picked from the list's final size.
 */
package app.core.ui.activity.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingSignupInfo;
import com.dortavio.prinerix.ui.activity.MeetingIStartActivity;
import com.dortavio.prinerix.ui.view.XToast;

import java.util.List;

/**
 * Fills the sign-up list of the organiser's meeting screen. The list is replaced on success; on
 * failure it is kept and the error view shows only when nothing was loaded before.
 */
public class MeetingSignupListCallback implements IResponse<List<MeetingSignupInfo>> {
    public final MeetingIStartActivity activity;

    public MeetingSignupListCallback(MeetingIStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, List<MeetingSignupInfo> signups) {
        // Returns before anything else runs, so a closed screen shows no error toast either.
        if (activity.isActivityDestroyed()) {
            return;
        }
        // The activity's own list is changed in place rather than replaced, and the adapter is
        // given that same list.
        List<MeetingSignupInfo> list = MeetingIStartActivity.getSignupList(activity);
        // Both values must match. For example, code "OK" with any other msg counts as a failure.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            list.clear();
            // A success with null data counts as empty: the list is cleared and the empty view
            // shows.
            if (signups != null) {
                list.addAll(signups);
            }
            MeetingIStartActivity.getSignupAdapter(activity).setData(list);
            MeetingIStartActivity.getSignupAdapter(activity).notifyDataSetChanged();
            // Example: a success with 0 sign-ups shows the empty view, and one with 3 shows the
            // content.
            if (list.size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
        } else {
            // The toast shows on every failure, even while earlier sign-ups stay visible.
            XToast.showError(msg);
            if (list.size() == 0) {
                activity.loadingView.showError();
            } else {
                activity.loadingView.showContent();
            }
        }
    }
}
