/*
 * Forwards the refresh layout's load-more gesture to a DynamicFlowListFragment by calling its
 * loadMore().
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class DynamicFlowLoadMoreListener implements OnLoadMoreListener {
    public final DynamicFlowListFragment fragment;

    public DynamicFlowLoadMoreListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The RefreshLayout argument is ignored, and the fragment's own request decides what
        // happens next.
        fragment.loadMore();
    }
}
