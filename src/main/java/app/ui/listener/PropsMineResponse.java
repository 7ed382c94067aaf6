/*
 * Replaces the owned-props list with the server reply after a refresh, then closes the header 500
 * ms later. On success it hands the list to the adapter and redraws it. On both success and
 * failure, the loading view shows empty or content depending on the list size. The reply is a
 * single page, so every successful refresh also marks the end of the data.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.activity.PropsMineActivity;

import java.util.List;

public class PropsMineResponse implements IResponse<List<PropMine>> {
    public final PropsMineActivity activity;

    public PropsMineResponse(PropsMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, List<PropMine> props) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        // Success needs code "OK" and message "Success" together; any other pair, including nulls,
        // takes the failure branch.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // The list is cleared in both branches, so a successful but empty reply removes props
            // shown earlier and leads to the empty view.
            if (props != null && props.size() > 0) {
                PropsMineActivity.getProps(activity).clear();
                PropsMineActivity.getProps(activity).addAll(props);
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            } else {
                PropsMineActivity.getProps(activity).clear();
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }
            if (PropsMineActivity.getProps(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            PropsMineActivity.getAdapter(activity).setData(PropsMineActivity.getProps(activity));
            PropsMineActivity.getAdapter(activity).notifyDataSetChanged();
        } else {
            // On failure the old props stay on screen, and the refresh is reported as failed
            // without marking the end.
            if (PropsMineActivity.getProps(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            activity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
