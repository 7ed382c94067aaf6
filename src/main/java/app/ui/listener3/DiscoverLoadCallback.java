/*
 * Applies the result of a full discover reload to the fragment. It replaces the shared user list,
 * pushes that list to the adapter, switches the loading view between empty, content and error, and
 * ends the pull-to-refresh animation after 500 ms. Results that arrive after the fragment is
 * destroyed are dropped.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;

import java.util.List;

public class DiscoverLoadCallback implements IResponse<List<UserInfo>> {

    public final DiscoverFragment fragment;

    public DiscoverLoadCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, List<UserInfo> data) {
        if (fragment.isDestroyed()) return;

        // A DISCOVER_LIMIT code empties the list and shows the empty state, and the refresh still
        // ends as successful with no more data.
        if (TextUtils.equals(code, "DISCOVER_LIMIT")) {
            DiscoverFragment.getUserList(fragment).clear();
            fragment.loadingView.showEmpty();
            DiscoverFragment.getAdapter(fragment).setData(DiscoverFragment.getUserList(fragment));
            DiscoverFragment.getAdapter(fragment).notifyDataSetChanged();
            fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            return;
        }
        // Success needs both code OK and message Success; any other pair goes to the error branch
        // at the end.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (data != null && data.size() > 0) {
                // The list is replaced rather than appended to, since this is a reload, and
                // nextPage is called only when users arrived.
                DiscoverFragment.getUserList(fragment).clear();
                DiscoverFragment.getUserList(fragment).addAll(data);
                if (data.size() > 0) {
                    DiscoverFragment.nextPage(fragment);
                    fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                } else {
                    DiscoverFragment.setLoading(fragment, true);
                    //没有新发现
                    fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                //暂时还没有新发现
                DiscoverFragment.getUserList(fragment).clear();
                // An empty reply leaves an empty list, sets the loading flag to true and still
                // ends the refresh as successful with no more data.
                DiscoverFragment.setLoading(fragment, true);
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }
            if (DiscoverFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            DiscoverFragment.getAdapter(fragment).setData(DiscoverFragment.getUserList(fragment));
            DiscoverFragment.getAdapter(fragment).notifyDataSetChanged();
            // It scrolls back to the first card only when the adapter has items after the reload.
            if (DiscoverFragment.getAdapter(fragment).getItemCount() > 0) {
                fragment.mUserRv.scrollToPosition(0);
            }
        } else {
            // On failure the current list is kept, and the error view shows only when there is
            // nothing to display. The refresh ends as failed.
            if (DiscoverFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(true));
        }
    }
}
