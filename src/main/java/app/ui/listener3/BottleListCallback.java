/*
 * Applies a server reply carrying a bottle list to its fragment. On success it replaces the
 * fragment's bottle list, ends the refresh layout's load-more with both flags true, and picks the
 * empty or content view by list size. It then gives the list to the adapter. On failure the held
 * list is kept, and only the view state and the load-more result are updated.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;

import java.util.List;

public class BottleListCallback implements IResponse<List<Bottle>> {
    private final PaomianFragment fragment;

    public BottleListCallback(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<Bottle> data) {
        // A reply that arrives after the fragment is destroyed is dropped, so no views are
        // touched.
        if(fragment.isDestroyed()){
            return;
        }
        // This is set before the code check, so the pending-refresh flag is raised for success and
        // failure replies alike.
        PaomianFragment.setPendingRefresh(fragment,true);
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // Clearing first makes a success replace the list rather than append to it. A success
            // with null or empty data leaves the list empty.
            PaomianFragment.getBottles(fragment).clear();
            if (data != null && data.size() > 0) {
                PaomianFragment.getBottles(fragment).addAll(data);
                fragment.mRefreshLayout.finishLoadMore(500, true, true);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500, true, true);
            }
            // An empty list gives state 2 with the empty view; otherwise state 1 with the content.
            if (PaomianFragment.getBottles(fragment).size() == 0) {
                fragment.setState(2);
                fragment.loadingView.showEmpty();
            } else {
                fragment.setState(1);
                fragment.loadingView.showContent();
            }
            PaomianFragment.getAdapter(fragment).setData(PaomianFragment.getBottles(fragment));
            PaomianFragment.getAdapter(fragment).notifyDataSetChanged();
            fragment.dispatchLazyLoad();
        } else {
            if (PaomianFragment.getBottles(fragment).size() == 0) {
                fragment.setState(2);
                fragment.loadingView.showEmpty();
            } else {
                fragment.setState(1);
                fragment.loadingView.showContent();
            }
            // On failure, load-more ends after the same 500 delay but with both flags false.
            fragment.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
