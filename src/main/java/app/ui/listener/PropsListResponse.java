/*
 * Fills PropsActivity's shared prop list from a server reply and ends its pull-to-refresh. On
 * success the list is replaced with the returned props, or emptied when none come back; on failure
 * the list is kept as it was. In both cases the loading view shows empty or content, depending on
 * whether the list has any items.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.ui.activity.PropsActivity;

import java.util.List;

public class PropsListResponse implements IResponse<List<Prop>> {

    private final PropsActivity activity;

    public PropsListResponse(PropsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String errmsg, List<Prop> value) {

        if (activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            // A null or empty reply still clears the old props, so a refresh can leave the screen
            // empty.
            if (value != null && value.size() > 0) {

                PropsActivity.getProps(activity).clear();
                PropsActivity.getProps(activity).addAll(value);
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            } else {
                PropsActivity.getProps(activity).clear();
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }

            if (PropsActivity.getProps(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            PropsActivity.getAdapter(activity).setData(PropsActivity.getProps(activity));
            PropsActivity.getAdapter(activity).notifyDataSetChanged();
        } else {

            if (PropsActivity.getProps(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            // On failure the refresh ends as unsuccessful and the adapter's data is left
            // untouched.
            activity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
