/*
 * Pull-to-refresh handler for the props list. Each refresh gesture calls
 * PropsMineActivity.loadProps, and the RefreshLayout passed in is not used.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PropsMineActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class PropsMineRefreshListener implements OnRefreshListener
{
    public final PropsMineActivity activity;

    public PropsMineRefreshListener(PropsMineActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        activity.loadProps();
    }
}
