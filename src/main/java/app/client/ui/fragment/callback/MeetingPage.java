package app.client.ui.fragment.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.adapter.MeetingAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * A page of meetings as the three meeting lists show it: the first page replaces the list, a
 * next page is appended. Returns true when a full page came, so the list's paging moves on by one.
 */
public class MeetingPage {

    public static boolean show(String code, String msg, List<MeetingInfo> data, boolean first, List<MeetingInfo> meetings,
                               int pageSize, RefreshLayout refreshLayout, XLoadingView loadingView, MeetingAdapter adapter) {
        if (!TextUtils.equals(code, "OK") || !TextUtils.equals(msg, "Success")) {
            if (meetings.size() == 0) {
                loadingView.showError();
            } else {
                loadingView.showContent();
            }
            if (first) {
                refreshLayout.finishRefresh(500, false, Boolean.FALSE);
            } else {
                refreshLayout.finishLoadMore(500, false, false);
            }
            return false;
        }
        if (first) {
            meetings.clear();
        }
        if (data != null) {
            meetings.addAll(data);
        }
        boolean full = data != null && data.size() >= pageSize;
        if (first && full) {
            refreshLayout.finishRefresh(500);
        } else if (first) {
            refreshLayout.finishRefresh(500, true, Boolean.TRUE);
        } else if (full) {
            refreshLayout.finishLoadMore(500);
        } else {
            refreshLayout.finishLoadMore(500, true, true);
        }
        if (meetings.size() == 0) {
            loadingView.showEmpty();
        } else {
            loadingView.showContent();
        }
        adapter.setData(meetings);
        adapter.notifyDataSetChanged();
        return full;
    }
}
