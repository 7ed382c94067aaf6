/*
 * Forwards each load-more pull of the refresh layout to MeetingIStartFragment.loadMore. The
 * fragment, not this listener, keeps pageOffset and the list.
 */
package app.internal.core.ui.fragment;

import com.dortavio.prinerix.ui.fragment.MeetingIStartFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class StartLoadMoreListener implements OnLoadMoreListener {
    public final MeetingIStartFragment fragment;

    public StartLoadMoreListener(MeetingIStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.loadMore();
    }
}
