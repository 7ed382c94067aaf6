/*
 * Feeds the first-page meeting response into MeetingPage.show with first set to true, so the
 * fragment's list is cleared before the new data goes in and the refresh header is finished rather
 * than the load-more footer.
 */
package app.client.ui.fragment.callback;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.fragment.MeetingListFragment;

import java.util.List;

/**
 * First page of meetings: replaces the list. A full page moves the paging on by one.
 */
public class RefreshMeetingsCallback implements IResponse<List<MeetingInfo>> {
    public final MeetingListFragment fragment;

    public RefreshMeetingsCallback(MeetingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<MeetingInfo> data) {
        // A response that arrives after the fragment is destroyed is dropped before any view or
        // list is touched.
        if (fragment.isDestroyed()) return;
        if (MeetingPage.show(code, msg, data, true, fragment.meetings, fragment.pageSize, fragment.mRefreshLayout,
                fragment.loadingView, fragment.adapter)) {
            fragment.offset++;
        }
    }
}
