/*
 * Applies a loaded page of blocked users to BlackListActivity. On an OK/Success reply it flags
 * each user as blacklisted, replaces the activity's list with them, moves to the next page when
 * the page came back full, and ends the pull-to-refresh. It then shows the empty view or the
 * content view according to the list size, and hands the list to the adapter and redraws it. On
 * failure the current list is kept and the refresh ends as unsuccessful.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.BlackListActivity;

import java.util.List;

public class BlackListLoadCallback implements IResponse<List<UserInfo>>
{
    public final BlackListActivity activity;

    public BlackListLoadCallback(BlackListActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onResponse(String code, String message, List<UserInfo> users)
    {
        // A reply can arrive after the screen has closed; in that case all UI work is skipped.
        if (activity.isActivityDestroyed())
            return;

        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success"))
        {
            if (users != null && users.size() > 0)
            {
                for (UserInfo user : users)
                    user.setIsblack(true);

                // The list is cleared before the add, so entries from an earlier load are not
                // kept.
                BlackListActivity.getUsers(activity).clear();
                BlackListActivity.getUsers(activity).addAll(users);
                // A full page suggests more data. With a page size of 20 and 20 users returned,
                // the page is advanced. With 15 returned, the refresh ends with noMoreData set to
                // TRUE.
                if (users.size() == BlackListActivity.getPageSize(activity))
                {
                    BlackListActivity.nextPage(activity);
                    activity.mRefreshLayout.finishRefresh(500);
                }
                else
                    activity.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            }
            else
            {
                // An empty successful reply clears the list and also marks that there is no more
                // data.
                BlackListActivity.getUsers(activity).clear();
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.TRUE);
            }

            // showEmpty() is used when the list is empty and showContent() otherwise.
            if (BlackListActivity.getUsers(activity).size() == 0)
                activity.loadingView.showEmpty();
            else
                activity.loadingView.showContent();

            BlackListActivity.getAdapter(activity).setData(BlackListActivity.getUsers(activity));
            BlackListActivity.getAdapter(activity).notifyDataSetChanged();
        }
        else
        {
            if (BlackListActivity.getUsers(activity).size() == 0)
                activity.loadingView.showEmpty();
            else
                activity.loadingView.showContent();

            // Failure ends the refresh after 500 ms, marked unsuccessful, and leaves the list and
            // the page unchanged.
            activity.mRefreshLayout.finishRefresh(500, false, Boolean.FALSE);
        }
    }
}
