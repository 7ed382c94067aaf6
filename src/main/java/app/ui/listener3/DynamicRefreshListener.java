/*
 * Forwards a pull-to-refresh gesture to a DynamicFlowListFragment's refresh(), the same call its
 * retry click makes. The RefreshLayout argument is not used.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DynamicRefreshListener implements OnRefreshListener {
    public final DynamicFlowListFragment fragment;

    public DynamicRefreshListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refresh();
    }
}
