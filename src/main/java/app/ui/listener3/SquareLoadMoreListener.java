/*
 * Routes a load-more gesture on the square list to the fragment's dispatchLazyLoad. The listener
 * itself neither closes the footer nor tracks pages.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.SquareListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SquareLoadMoreListener implements OnLoadMoreListener {

    public final SquareListFragment fragment;

    public SquareLoadMoreListener(SquareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.dispatchLazyLoad();
    }
}
