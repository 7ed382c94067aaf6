/*
 * Handles a user-list response for a square list page. On success it replaces the shown users with
 * the response, sets the refresh or load-more outcome, and shows the empty or content view. On
 * failure it keeps the list. Nothing is done once the fragment is destroyed.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.SquareListFragment;

import java.util.List;

public class SquareUserResponseCallback implements IResponse<List<UserInfo>> {

    public final SquareListFragment fragment;

    public SquareUserResponseCallback(SquareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public  void onResponse(String code, String message, List<UserInfo> response) {
        if (fragment.isDestroyed()) return;

        // Success needs code "OK" and message "Success" exactly. TextUtils.equals treats two nulls
        // as equal but a single null as different.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (response != null && response.size() > 0) {
                // A non-empty response replaces the list rather than appending to it.
                SquareListFragment.getUserList(fragment).clear();
                SquareListFragment.getUserList(fragment).addAll(response);
                // A full page, such as 20 of 20, advances the offset and ends the refresh. Fewer,
                // such as 8, ends load-more with no more data.
                if (response.size() == SquareListFragment.getPageSize(fragment)) {
                    SquareListFragment.nextOffset(fragment);
                    fragment.mRefreshLayout.finishRefresh(500);
                } else {
                    fragment.mRefreshLayout.finishLoadMore(500,true,true);
                }
            } else {
                SquareListFragment.getUserList(fragment).clear();
                fragment.mRefreshLayout.finishLoadMore(500,true,true);
            }
            if (SquareListFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            SquareListFragment.getAdapter(fragment).setData(SquareListFragment.getUserList(fragment));
            SquareListFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // On failure the old list stays, and load-more finishes as failed without marking the
            // end of data.
            if (SquareListFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishLoadMore(500,false,false);
        }
    }
}
