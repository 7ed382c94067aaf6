/*
 * Forwards the refresh layout's pull-to-refresh event to TopicActivity.refresh, the same method
 * the retry button uses.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.TopicActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TopicRefreshListener implements OnRefreshListener {

    public final TopicActivity activity;

    public TopicRefreshListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.activity.refresh();
    }
}
