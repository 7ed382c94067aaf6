/*
 * Handles the first-page response of a DynamicListFragment. On success the new page replaces the
 * list, and the page counter, refresh layout, loading view and adapter are updated in that order.
 * The delayed DynamicRefreshRunnable receives this callback, which carries the fragment.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

import java.util.List;

/**
 * First page of a dynamic list: replaces the list, scrolls to the top and, 300 ms later, plays the
 * first fully visible video.
 */
public class DynamicListRefreshCallback implements IResponse<List<Dynamic>> {
    public final DynamicListFragment fragment;

    public DynamicListRefreshCallback(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, List<Dynamic> dynamics) {
        if (fragment.isDestroyed()) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // Clearing happens only on success, so a failed refresh keeps the items already shown.
            DynamicListFragment.getDynamicList(fragment).clear();
            if (dynamics != null && dynamics.size() > 0) {
                DynamicListFragment.getDynamicList(fragment).addAll(dynamics);
            }
            // A full page means more may follow.
            if (dynamics != null && dynamics.size() >= fragment.pageSize) {
                DynamicListFragment.nextPage(fragment);
                fragment.mRefreshLayout.finishRefresh(500);
            } else {
                // A short or null page, e.g. 4 items with pageSize 10, leaves the page counter
                // unchanged and marks no more data.
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            }
            if (DynamicListFragment.getDynamicList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            DynamicListFragment.getAdapter(fragment).setData(DynamicListFragment.getDynamicList(fragment));
            DynamicListFragment.getAdapter(fragment).notifyDataSetChanged();
            // Scrolling is skipped for an empty adapter, where position 0 does not exist.
            if (DynamicListFragment.getAdapter(fragment).getItemCount() > 0) {
                fragment.mDynamicRv.scrollToPosition(0);
            }
            // The delayed task is posted even when the list is empty.
            fragment.mDynamicRv.postDelayed(new DynamicRefreshRunnable(this), 300);
        } else {
            if (DynamicListFragment.getDynamicList(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishRefresh(500, false, Boolean.FALSE);
        }
    }
}
