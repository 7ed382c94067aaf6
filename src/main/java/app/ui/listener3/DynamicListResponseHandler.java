/*
 * Applies a dynamic feed response to its page. An OK/Success reply replaces the page's list and
 * settles the refresh layout. It also picks the empty or content view, feeds the adapter, may
 * notify the page's listener, scrolls to the top and schedules a visible-item check 300 ms later.
 * Any other reply only sets the view state and ends loading as failed.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;

import java.util.List;

public class DynamicListResponseHandler implements IResponse<List<Dynamic>> {
    public final DynamicFlowListFragment fragment;

    public DynamicListResponseHandler(DynamicFlowListFragment dynamicFlowListFragment) {
        this.fragment = dynamicFlowListFragment;
    }

    public void onResponse(String code, String message, List<Dynamic> dynamics) {
        // Nothing is done once the page is destroyed.
        if (!fragment.isDestroyed()) {
            // Both the code and the message must match exactly.
            if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
                if (dynamics == null || dynamics.size() <= 0) {
                    DynamicFlowListFragment.getDynamicList(fragment).clear();
                    // finishLoadMore(500, true, true) ends loading after 500 ms, marked successful
                    // and with no more data.
                    fragment.mRefreshLayout.finishLoadMore(500, true, true);
                } else {
                    DynamicFlowListFragment.getDynamicList(fragment).clear();
                    DynamicFlowListFragment.getDynamicList(fragment).addAll(dynamics);
                    // Example: with a page size of 10, 10 items advance to the next page and end
                    // the refresh. With 7 items this is the last page, so loading ends with no
                    // more data.
                    if (dynamics.size() >= DynamicFlowListFragment.getPageSize(fragment)) {
                        DynamicFlowListFragment.nextPage(fragment);
                        fragment.mRefreshLayout.finishRefresh(500);
                    } else {
                        fragment.mRefreshLayout.finishLoadMore(500, true, true);
                    }
                }
                if (DynamicFlowListFragment.getDynamicList(fragment).size() == 0) {
                    fragment.loadingView.showEmpty();
                } else {
                    fragment.loadingView.showContent();
                }
                DynamicFlowListFragment.getAdapter(fragment).setData(DynamicFlowListFragment.getDynamicList(fragment));
                DynamicFlowListFragment.getAdapter(fragment).notifyDataSetChanged();
                // The listener fires only while the loading flag is false, and the flag is then
                // set, so later responses skip it unless the flag is cleared somewhere else. It
                // may be passed a null list.
                if (!DynamicFlowListFragment.isLoading(fragment)) {
                    DynamicFlowListFragment.setLoading(fragment, true);
                    if (DynamicFlowListFragment.getListener(fragment) != null) {
                        DynamicFlowListFragment.getListener(fragment).onDataLoaded(dynamics);
                    }
                }
                if (DynamicFlowListFragment.getAdapter(fragment).getItemCount() > 0) {
                    fragment.mDynamicRv.scrollToPosition(0);
                }
                // Runs the visible-item check 300 ms after the scroll to the top, posted on the
                // list view.
                fragment.mDynamicRv.postDelayed(new DynamicFlowPostTask(this), 300);
            } else {
                if (DynamicFlowListFragment.getDynamicList(fragment).size() == 0) {
                    fragment.loadingView.showEmpty();
                } else {
                    fragment.loadingView.showContent();
                }
                // A failure ends loading after 500 ms as unsuccessful without marking that there
                // is no more data, and the list keeps its old items.
                fragment.mRefreshLayout.finishLoadMore(500, false, false);
            }
        }
    }
}
