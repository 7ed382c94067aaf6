/*
 * Handles a load-more response for a DynamicListFragment. On success the page is appended to the
 * fragment's list and the page counter may advance; the refresh layout, loading view and adapter
 * are then updated. On failure only the loading view and refresh layout change. The list, page
 * counter and adapter are the same state the refresh callback uses.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

import java.util.List;

/**
 * Load-more page of a dynamic list: appended; a full page moves to the next page.
 */
public class DynamicListLoadMoreCallback implements IResponse<List<Dynamic>> {
    public final DynamicListFragment fragment;

    public DynamicListLoadMoreCallback(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, List<Dynamic> dynamics) {
        if (fragment.isDestroyed()) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (dynamics != null && dynamics.size() > 0) {
                DynamicListFragment.getDynamicList(fragment).addAll(dynamics);
            }
            // Example with pageSize 10: a page of 10 advances the page and leaves load-more open,
            // while a page of 7 or a null page marks success with no more data and keeps the page.
            if (dynamics != null && dynamics.size() >= fragment.pageSize) {
                DynamicListFragment.nextPage(fragment);
                fragment.mRefreshLayout.finishLoadMore(500);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500, true, true);
            }
            if (DynamicListFragment.getDynamicList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            DynamicListFragment.getAdapter(fragment).setData(DynamicListFragment.getDynamicList(fragment));
            DynamicListFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // On failure the list is kept as it is, and the error view shows only when nothing was
            // loaded before.
            if (DynamicListFragment.getDynamicList(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
