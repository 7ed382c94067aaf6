/*
 * Routes a pull-to-refresh on the square list to the fragment's refreshList. The listener itself
 * does not close the refresh header.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.SquareListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SquareRefreshListener implements OnRefreshListener {

    public final SquareListFragment fragment;

    public SquareRefreshListener(SquareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refreshList();
    }
}
