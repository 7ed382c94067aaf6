/*
 * Applies the visitor request result to the message visit screen. A success replaces the
 * fragment's VIP user list with the returned visitors, or clears it if there are none, and ends
 * the refresh as successful after 500 ms. A failure keeps the list and ends the refresh as
 * unsuccessful. Both paths then show empty or content based on the list size.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Visitors;
import com.dortavio.prinerix.ui.fragment.MessageVisitFragment;

public class VisitorsResponse implements IResponse<Visitors> {
    public final MessageVisitFragment fragment;

    public VisitorsResponse(MessageVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String state, String message, Visitors visitors) {
        // Results arriving after the fragment is destroyed are ignored, so no views are touched.
        if (fragment.isDestroyed()) {
            return;
        }
        if (TextUtils.equals(state, "OK")
                && TextUtils.equals(message, "Success")) {
            // A null visitors object, a null list or an empty list all clear the current list, so
            // the screen then shows empty.
            if (visitors != null && visitors.getList() != null && visitors.getList().size() > 0) {
                MessageVisitFragment.getVipUsers(fragment).clear();
                MessageVisitFragment.getVipUsers(fragment).addAll(visitors.getList());
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            } else {
                MessageVisitFragment.getVipUsers(fragment).clear();
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            }
            if (MessageVisitFragment.getVipUsers(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            // The adapter is given the fragment's own list and redrawn only on success; on failure
            // it keeps its current data.
            MessageVisitFragment.getVipAdapter(fragment).setData(MessageVisitFragment.getVipUsers(fragment));
            MessageVisitFragment.getVipAdapter(fragment).notifyDataSetChanged();
        } else {
            if (MessageVisitFragment.getVipUsers(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishRefresh(500, false, Boolean.FALSE);
        }
    }
}
