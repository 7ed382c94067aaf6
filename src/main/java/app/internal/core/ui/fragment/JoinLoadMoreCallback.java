/*
 * Handles a reply for a further page of the joined-meetings list. Every result, errors included,
 * goes to MeetingPage.show with the fragment's list, page size, refresh layout, loading view and
 * adapter. The page number moves on only when that call returns true.
 */
package app.internal.core.ui.fragment;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.fragment.MeetingIJoinFragment;

import app.client.ui.fragment.callback.MeetingPage;

import java.util.List;

/**
 * Next page of meetings: appended to the list. A full page moves the paging on by one.
 */
public class JoinLoadMoreCallback implements IResponse<List<MeetingInfo>> {
    public final MeetingIJoinFragment fragment;

    public JoinLoadMoreCallback(MeetingIJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<MeetingInfo> data) {
        // A reply that arrives after the fragment is destroyed is dropped, so neither the views
        // nor pageNo change.
        if (fragment.isDestroyed()) return;
        // Passes false where JoinRefreshCallback passes true; otherwise the two callbacks match.
        if (MeetingPage.show(code, msg, data, false, fragment.meetings, fragment.pageSize, fragment.mRefreshLayout,
                fragment.loadingView, fragment.adapter)) {
            fragment.pageNo++;
        }
    }
}
