/*
 * Pull-to-refresh handler for the dynamics list. Each refresh gesture asks the fragment to reload
 * its dynamic list, and the RefreshLayout passed in is not used.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final DynamicListFragment fragment;

    public RefreshListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.reloadDynamicList();
    }
}
