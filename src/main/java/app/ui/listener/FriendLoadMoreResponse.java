/*
 * Appends the next page of friends to the friend screen's shared list after a load-more request.
 * Every returned user is marked as followed, and the page counter moves on only when a whole page
 * came back. The footer then closes after 500 ms. On both success and failure, the loading view
 * shows empty or content depending on the list size.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;

import java.util.List;

public class FriendLoadMoreResponse implements IResponse<List<UserInfo>> {
    public final SCMyFriendActivity activity;

    public FriendLoadMoreResponse(SCMyFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, List<UserInfo> users) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        // Success needs code "OK" and message "Success" together; any other pair, including nulls,
        // counts as failure.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (users != null && users.size() > 0) {
                for (UserInfo it : users) {
                    it.setIsfollow(true);
                }
                SCMyFriendActivity.getUserList(activity).addAll(users);
                // A full page, for example 20 users when the page size is 20, means more may
                // follow, so the page advances and load-more stays on. A short page, such as 7,
                // marks the end of the data.
                if (users.size() == SCMyFriendActivity.getPageSize(activity)) {
                    SCMyFriendActivity.nextPage(activity);
                    activity.mRefreshLayout.finishLoadMore(500);
                } else {
                    activity.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                // An empty or null page on success also ends loading, but the users already in the
                // list stay.
                activity.mRefreshLayout.finishLoadMore(500, true, true);
            }
            if (SCMyFriendActivity.getUserList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            SCMyFriendActivity.getUserAdapter(activity).setData(SCMyFriendActivity.getUserList(activity));
            SCMyFriendActivity.getUserAdapter(activity).notifyDataSetChanged();
        } else {
            if (SCMyFriendActivity.getUserList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            // On failure the list is left as it was, and the load is reported as failed without
            // marking the end, so the user can pull again.
            activity.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
