/*
 * Forwards each pull-to-refresh gesture of the layout to MeetingIJoinFragment.refresh. The
 * fragment, not this listener, holds the list and the paging state.
 */
package app.internal.core.ui.fragment;

import com.dortavio.prinerix.ui.fragment.MeetingIJoinFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class JoinRefreshListener implements OnRefreshListener {
    public final MeetingIJoinFragment fragment;

    public JoinRefreshListener(MeetingIJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refresh();
    }
}
