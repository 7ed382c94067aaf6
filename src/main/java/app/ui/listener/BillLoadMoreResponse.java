/*
 * Handles the reply to a load-more request for bills. Successful pages are appended to the
 * existing bills instead of replacing them. The page counter moves on only after a full page, and
 * a short or empty page ends loading with success and no-more-data flags. It then chooses the
 * empty or content view and refreshes the adapter. A failed reply leaves the list as it is and
 * ends loading as failed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Bill;
import com.dortavio.prinerix.ui.activity.BillActivity;

import java.util.List;

public class BillLoadMoreResponse implements IResponse<List<Bill>> {
    public final BillActivity activity;

    public BillLoadMoreResponse(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, List<Bill> bills) {
        // Returning when the activity is destroyed keeps a late reply from reaching dead views.
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (bills != null && bills.size() > 0) {
                BillActivity.getBills(activity).addAll(bills);
                if (bills.size() == BillActivity.getPageSize(activity)) {
                    BillActivity.nextPage(activity);
                    activity.mRefreshLayout.finishLoadMore(500);
                } else {
                    activity.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                // An empty or null page keeps the bills already loaded, unlike a refresh, which
                // clears them.
                activity.mRefreshLayout.finishLoadMore(500, true, true);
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
            activity.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
