/*
 * Hands the refresh layout's pull-to-refresh gesture to the meeting list fragment's
 * refreshMeetings. Unlike the retry click, it leaves the loading view's state alone before
 * reloading.
 */
package app.client.ui.fragment.callback;

import com.dortavio.prinerix.ui.fragment.MeetingListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MeetingRefreshListener implements OnRefreshListener {
    public final MeetingListFragment fragment;

    public MeetingRefreshListener(MeetingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refreshMeetings();
    }
}
