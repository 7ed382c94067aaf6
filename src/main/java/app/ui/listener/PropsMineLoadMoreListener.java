/*
 * Load-more handler for the props list. It loads nothing and ends the load-more after 500 ms,
 * marked successful and with no more data.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PropsMineActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class PropsMineLoadMoreListener implements OnLoadMoreListener
{
    public final PropsMineActivity activity;

    public PropsMineLoadMoreListener(PropsMineActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        activity.mRefreshLayout.finishLoadMore(500, true, true);
    }
}
