/*
 * Ends every load-more on the match page without loading anything. After 500 ms the layout is told
 * the load succeeded and that there is no more data.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class MatchLoadMoreListener implements OnLoadMoreListener {
    public final MatchFragment fragment;

    public MatchLoadMoreListener(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.mRefreshLayout.finishLoadMore(500, true, true);
    }
}
