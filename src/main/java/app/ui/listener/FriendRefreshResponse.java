/*
 * Replaces the friend screen's shared list with the first page after a pull-to-refresh. Every
 * returned user is marked as followed, and the page counter moves on only when a whole page came
 * back. The header then closes after 500 ms. The loading view then shows empty or content
 * depending on the list size, and on success the adapter is given the list again.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;

import java.util.List;

public class FriendRefreshResponse implements IResponse<List<UserInfo>> {
    public final SCMyFriendActivity activity;

    public FriendRefreshResponse(SCMyFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, List<UserInfo> users) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (users != null && users.size() > 0) {
                for (UserInfo it : users) {
                    it.setIsfollow(true);
                }
                // The list is cleared before adding, so pages loaded earlier do not stay in front
                // of the fresh first page.
                SCMyFriendActivity.getUserList(activity).clear();
                SCMyFriendActivity.getUserList(activity).addAll(users);
                // A full first page, for example 20 users when the page size is 20, moves the
                // counter so the next load-more asks for the following page.
                if (users.size() == SCMyFriendActivity.getPageSize(activity)) {
                    SCMyFriendActivity.nextPage(activity);
                    activity.mRefreshLayout.finishRefresh(500);
                } else {
                    // The third argument marks the end of the data, so a short first page also
                    // turns off later load-more.
                    activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                // A successful but empty reply still clears the list, so friends removed on the
                // server disappear and the empty view shows.
                SCMyFriendActivity.getUserList(activity).clear();
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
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
            // On failure the old list stays on screen, and the refresh is reported as failed
            // without marking the end.
            activity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
