/*
 * Reacts to a friend click reported by UserFriendAdapter by reloading the whole list through
 * SCMyFriendActivity.refreshData. The clicked UserInfo is never read.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;
import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;

public class FriendAdapterListener implements UserFriendAdapter.IUserFriendListener
{
    public final SCMyFriendActivity activity;

    public FriendAdapterListener(SCMyFriendActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onFriendClick(UserInfo userInfo)
    {
        activity.refreshData();
    }
}
