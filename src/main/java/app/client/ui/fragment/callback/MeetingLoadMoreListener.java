/*
 * Hands the refresh layout's load-more gesture to the meeting list fragment's loadMore, and
 * ignores the layout argument that the callback receives.
 */
package app.client.ui.fragment.callback;

import com.dortavio.prinerix.ui.fragment.MeetingListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class MeetingLoadMoreListener implements OnLoadMoreListener {
    public final MeetingListFragment fragment;

    public MeetingLoadMoreListener(MeetingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.loadMore();
    }
}
