/*
 * Pull-to-refresh handler for the friend list. Each refresh gesture calls
 * SCMyFriendActivity.refreshData, and the RefreshLayout passed in is not used.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FriendListRefreshListener implements OnRefreshListener
{
    public final SCMyFriendActivity activity;

    public FriendListRefreshListener(SCMyFriendActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        activity.refreshData();
    }
}
