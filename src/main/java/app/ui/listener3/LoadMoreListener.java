/*
 * Forwards the refresh layout's load-more gesture to a DynamicListFragment by calling
 * requestDynamicList(). The RefreshLayout argument is ignored, and the fragment keeps its own
 * paging state.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {
    public final DynamicListFragment fragment;

    public LoadMoreListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.requestDynamicList();
    }
}
