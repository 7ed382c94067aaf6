/*
 * Forwards each pull-to-refresh gesture of the layout to MeetingIStartFragment.refresh. The
 * fragment, not this listener, keeps pageOffset and the list.
 */
package app.internal.core.ui.fragment;

import com.dortavio.prinerix.ui.fragment.MeetingIStartFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class StartRefreshListener implements OnRefreshListener {
    public final MeetingIStartFragment fragment;

    public StartRefreshListener(MeetingIStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refresh();
    }
}
