/*
 * Handles one page of the paged square user list. Each successful page is appended to the
 * fragment's list. A full page advances the offset and leaves load-more open; a short or empty
 * page ends load-more with no more data. On failure the list is kept and load-more ends as
 * unsuccessful.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.SquareListFragment;

import java.util.List;

public class SquareListResponse implements IResponse<List<UserInfo>> {
    public final SquareListFragment fragment;

    public SquareListResponse(SquareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String state, String message, List<UserInfo> list) {
        // Results arriving after the fragment is destroyed are ignored.
        if (fragment.isDestroyed()) {
            return;
        }
        if (TextUtils.equals(state, "OK")
                && TextUtils.equals(message, "Success")) {
            if (list != null && list.size() > 0) {
                // Pages are appended, so starting over requires the list to be cleared elsewhere.
                SquareListFragment.getUserList(fragment).addAll(list);
                // With a page size of 20, a reply of 20 users advances the offset and keeps
                // loading open. A reply of 7 ends load-more with no more data.
                if (list.size() == SquareListFragment.getPageSize(fragment)) {
                    // A full page came back, so more may follow
                    SquareListFragment.nextOffset(fragment);
                    fragment.mRefreshLayout.finishLoadMore(500);
                } else {
                    fragment.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                fragment.mRefreshLayout.finishLoadMore(500, true, true);
            }
            if (SquareListFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            SquareListFragment.getAdapter(fragment).setData(SquareListFragment.getUserList(fragment));
            SquareListFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // The loading view reflects only what is already in the list; an error shows empty
            // only if nothing was loaded before.
            if (SquareListFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            fragment.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
