/*
 * Ends a load-more gesture on the UserDetailFragment refresh layout without fetching anything:
 * finishLoadMore(50, true, true) closes it after 50 ms as successful and marks that there is no
 * more data.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class UserLoadMoreListener implements OnLoadMoreListener {

    public final UserDetailFragment fragment;

    public UserLoadMoreListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.mRefreshLayout.finishLoadMore(50, true, true);
    }
}
