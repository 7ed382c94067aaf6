/*
 * Applies the discover history request result to the fragment. A success replaces the whole user
 * list and ends the refresh, while a failure leaves the list untouched and ends the refresh as
 * unsuccessful. In both cases the loading view shows empty or content based on the list size after
 * the update.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.DiscoverHistoryListFragment;

import java.util.List;

public class DiscoverHistoryResponse implements IResponse<List<UserInfo>> {
    public final DiscoverHistoryListFragment fragment;

    public DiscoverHistoryResponse(DiscoverHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String state, String message, List<UserInfo> list) {
        // Results arriving after the fragment is destroyed are dropped, so none of its views are
        // touched.
        if (fragment.isDestroyed()) {
            return;
        }
        // Success requires both state "OK" and message "Success"; anything else, including null,
        // takes the failure branch.
        if (TextUtils.equals(state, "OK")
                && TextUtils.equals(message, "Success")) {
            // The list is replaced, not appended, and an empty or null result clears it. The
            // refresh ends after 500 ms as successful with the no-more-data flag set.
            if (list != null && list.size() > 0) {
                DiscoverHistoryListFragment.getUserList(fragment).clear();
                DiscoverHistoryListFragment.getUserList(fragment).addAll(list);
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            } else {
                DiscoverHistoryListFragment.getUserList(fragment).clear();
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            }
            if (DiscoverHistoryListFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            DiscoverHistoryListFragment.getAdapter(fragment).setData(DiscoverHistoryListFragment.getUserList(fragment));
            DiscoverHistoryListFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            if (DiscoverHistoryListFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            // On failure the previous list stays on screen, and the refresh ends after 500 ms
            // marked as unsuccessful.
            fragment.mRefreshLayout.finishRefresh(500, false, Boolean.FALSE);
        }
    }
}
