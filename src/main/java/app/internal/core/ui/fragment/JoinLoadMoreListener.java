/*
 * Forwards each load-more pull of the refresh layout to MeetingIJoinFragment.loadMore. The
 * fragment, not this listener, holds the paging state.
 */
package app.internal.core.ui.fragment;

import com.dortavio.prinerix.ui.fragment.MeetingIJoinFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class JoinLoadMoreListener implements OnLoadMoreListener {
    public final MeetingIJoinFragment fragment;

    public JoinLoadMoreListener(MeetingIJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.loadMore();
    }
}
