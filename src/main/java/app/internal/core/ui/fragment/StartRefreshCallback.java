/*
 * Handles a reply for the first page of the started-meetings list. Every result goes to
 * MeetingPage.show with the fragment's list, page size, refresh layout, loading view and adapter.
 * pageOffset moves on only when that call returns true.
 */
package app.internal.core.ui.fragment;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.fragment.MeetingIStartFragment;

import app.client.ui.fragment.callback.MeetingPage;

import java.util.List;

/**
 * First page of meetings: replaces the list. A full page moves the paging on by one.
 */
public class StartRefreshCallback implements IResponse<List<MeetingInfo>> {
    public final MeetingIStartFragment fragment;

    public StartRefreshCallback(MeetingIStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<MeetingInfo> data) {
        // A late reply to a destroyed fragment changes nothing.
        if (fragment.isDestroyed()) return;
        // Passes true where StartLoadMoreCallback passes false; otherwise the two callbacks match.
        if (MeetingPage.show(code, msg, data, true, fragment.meetings, fragment.pageSize, fragment.mRefreshLayout,
                fragment.loadingView, fragment.adapter)) {
            // For example, pageOffset 1 becomes 2.
            fragment.pageOffset++;
        }
    }
}
