package app.internal.core.ui.fragment;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.fragment.MeetingIStartFragment;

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
        if (fragment.isDestroyed()) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            fragment.meetings.clear();
            if (data != null) {
                fragment.meetings.addAll(data);
            }
            if (data != null && data.size() >= fragment.pageSize) {
                fragment.pageOffset++;
                fragment.mRefreshLayout.finishRefresh(500);
            } else {
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            }
            if (fragment.meetings.size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.adapter.setData(fragment.meetings);
            fragment.adapter.notifyDataSetChanged();
        } else {
            if (fragment.meetings.size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishRefresh(500, false, Boolean.FALSE);
        }
    }
}
