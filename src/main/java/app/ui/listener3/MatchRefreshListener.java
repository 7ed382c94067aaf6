/*
 * Pull-to-refresh listener for a MatchFragment. The RefreshLayout argument is unused, and the
 * fragment's own fetch decides the result.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MatchRefreshListener implements OnRefreshListener {
    public final MatchFragment fragment;

    public MatchRefreshListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh fetches the count left again.
        fragment.fetchMarketData();
    }
}
