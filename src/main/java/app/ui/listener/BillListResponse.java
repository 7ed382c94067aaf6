/*
 * Handles the reply to a bill list refresh. On success it replaces the activity's bills with the
 * returned page, moves the page counter on only after a full page, and ends the pull-to-refresh
 * with flags that match. It then shows the empty or content view and pushes the list to the
 * adapter. On failure it keeps the current list and ends the refresh as failed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Bill;
import com.dortavio.prinerix.ui.activity.BillActivity;

import java.util.List;

public class BillListResponse implements IResponse<List<Bill>> {
    public final BillActivity activity;

    public BillListResponse(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, List<Bill> bills) {
        // A reply can arrive after the activity is destroyed; returning here keeps its views from
        // being touched.
        if (activity.isActivityDestroyed()) {
            return;
        }
        // The boxed Boolean selects the refresh-finishing overload.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (bills != null && bills.size() > 0) {
                BillActivity.getBills(activity).clear();
                BillActivity.getBills(activity).addAll(bills);
                // A full page means more may follow, so the page advances. With a page size of 20,
                // 20 bills advance the page and 7 bills mark the end of the data.
                if (bills.size() == BillActivity.getPageSize(activity)) {
                    BillActivity.nextPage(activity);
                    activity.mRefreshLayout.finishRefresh(500);
                } else {
                    activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                // An empty or null page on refresh clears the old bills, so the empty view is
                // shown below.
                BillActivity.getBills(activity).clear();
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }
            if (BillActivity.getBills(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            BillActivity.getAdapter(activity).setData(BillActivity.getBills(activity));
            BillActivity.getAdapter(activity).notifyDataSetChanged();
        } else {
            if (BillActivity.getBills(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            activity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
