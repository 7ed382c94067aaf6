/*
 * Handles a page of blocked users for the black-list screen. The page is appended to the
 * activity's user list, and the page counter advances when a full page arrives. The handler then
 * updates the load-more footer, the loading view and the adapter. Replies that arrive after the
 * activity is destroyed are dropped.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.BlackListActivity;

import java.util.List;

public class BlackListResponse implements IResponse<List<UserInfo>> {

    public final BlackListActivity blackListActivity;

    public BlackListResponse(BlackListActivity blackListActivity) {
        this.blackListActivity = blackListActivity;
    }

    @Override
    public void onResponse(final String code, final String error, List<UserInfo> list) {
        if (blackListActivity.isActivityDestroyed()) {
            return;
        }
        // Success needs both code "OK" and message "Success". TextUtils.equals handles null, so a
        // null code goes to the failure branch.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(error, "Success")) {
            if (list != null && list.size() > 0) {
                BlackListActivity.getUsers(blackListActivity).addAll(list);
                // A full page means more may follow. With a page size of 20, a page of 20 rows
                // advances the page and ends load-more normally, while 7 rows end it with no more
                // data.
                if (list.size() == BlackListActivity.getPageSize(blackListActivity)) {
                    BlackListActivity.nextPage(blackListActivity);
                    blackListActivity.mRefreshLayout.finishLoadMore(500);
                } else {
                    blackListActivity.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                blackListActivity.mRefreshLayout.finishLoadMore(500, true, true);
            }

            // The empty or content view depends on the whole accumulated list, not on this page,
            // so an empty later page keeps earlier rows visible.
            if (BlackListActivity.getUsers(blackListActivity).size() == 0) {
                blackListActivity.loadingView.showEmpty();
            } else {
                blackListActivity.loadingView.showContent();
            }

            BlackListActivity.getAdapter(blackListActivity).setData(BlackListActivity.getUsers(blackListActivity));
            BlackListActivity.getAdapter(blackListActivity).notifyDataSetChanged();
        } else {
            if (BlackListActivity.getUsers(blackListActivity).size() == 0) {
                blackListActivity.loadingView.showEmpty();
            } else {
                blackListActivity.loadingView.showContent();
            }
            // Failure leaves the list and page counter untouched and ends load-more as
            // unsuccessful without marking no more data.
            blackListActivity.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
