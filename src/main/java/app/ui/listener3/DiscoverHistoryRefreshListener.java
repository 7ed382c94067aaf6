/*
 * Pull-to-refresh on the discover history list reruns the fragment's lazy load, the same entry
 * point the retry click uses.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DiscoverHistoryListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DiscoverHistoryRefreshListener implements OnRefreshListener {

    public final DiscoverHistoryListFragment fragment;

    public DiscoverHistoryRefreshListener(DiscoverHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.dispatchLazyLoad();
    }
}
