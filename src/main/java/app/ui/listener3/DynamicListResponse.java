/*
 * Handles a load-more response for the DynamicFlowListFragment grid. A successful page is appended
 * to the fragment's list, and the page counter advances only on a full page. The adapter is then
 * given the whole list again. A failed response leaves the list alone and only updates the loading
 * view and refresh layout.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;

import java.util.List;

/**
 * Load-more page of the dynamics grid: appended to the list; a full page moves to the next page.
 */
public class DynamicListResponse implements IResponse<List<Dynamic>> {
    public final DynamicFlowListFragment fragment;

    public DynamicListResponse(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, List<Dynamic> dynamics) {
        // Dropping late responses keeps a destroyed fragment's views from being touched.
        if (fragment.isDestroyed()) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (dynamics != null && dynamics.size() > 0) {
                DynamicFlowListFragment.getDynamicList(fragment).addAll(dynamics);
                // The page size comes from the fragment: with 20, a page of 20 advances the page,
                // while a page of 12 marks no more data.
                if (dynamics.size() >= DynamicFlowListFragment.getPageSize(fragment)) {
                    DynamicFlowListFragment.nextPage(fragment);
                    fragment.mRefreshLayout.finishLoadMore(500);
                } else {
                    fragment.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                // A null or empty page also marks no more data, without advancing the page.
                fragment.mRefreshLayout.finishLoadMore(500, true, true);
            }
            if (DynamicFlowListFragment.getDynamicList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            DynamicFlowListFragment.getAdapter(fragment).setData(DynamicFlowListFragment.getDynamicList(fragment));
            DynamicFlowListFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            if (DynamicFlowListFragment.getDynamicList(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
