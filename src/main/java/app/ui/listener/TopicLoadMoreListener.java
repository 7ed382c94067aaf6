/*
 * Forwards the refresh layout's load-more event to TopicActivity.loadMore without touching the
 * RefreshLayout passed in.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.TopicActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class TopicLoadMoreListener implements OnLoadMoreListener {

    public final TopicActivity activity;

    public TopicLoadMoreListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.activity.loadMore();
    }
}
