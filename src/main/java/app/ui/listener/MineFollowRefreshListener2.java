/*
 * Forwards load-more events from the refresh layout to MineFollowActivity.loadMore. The
 * RefreshLayout argument is not read here.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MineFollowActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * MineFollowActivity 中的关注刷新回调
 */
public class MineFollowRefreshListener2 implements OnLoadMoreListener {
    public final MineFollowActivity activity;

    public MineFollowRefreshListener2(MineFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //  加载更多
        this.activity.loadMore();
    }
}
