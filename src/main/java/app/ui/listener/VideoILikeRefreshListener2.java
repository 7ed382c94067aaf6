/*
 * Forwards load-more events from the refresh layout to VideoILikeActivity.loadNextPage. The
 * RefreshLayout argument is not read here.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.VideoILikeActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class VideoILikeRefreshListener2 implements OnLoadMoreListener {
    public final VideoILikeActivity activity;

    public VideoILikeRefreshListener2(VideoILikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.activity.loadNextPage();
    }
}
