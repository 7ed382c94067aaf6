/*
 * Answers a load-more gesture on the discover history list without fetching anything. It only
 * closes the footer after 500 ms, as successful and flagged as having no more data.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DiscoverHistoryListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class DiscoverLoadMoreListener implements OnLoadMoreListener {

    public final DiscoverHistoryListFragment fragment;

    public DiscoverLoadMoreListener(DiscoverHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.mRefreshLayout.finishLoadMore(500, true, true);
    }

}
