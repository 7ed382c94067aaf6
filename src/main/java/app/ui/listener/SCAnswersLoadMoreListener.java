/*
 * Load-more listener for the answers screen. When the refresh layout asks for more items, it
 * passes the request to the activity's loadMore.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCAnswersActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SCAnswersLoadMoreListener implements OnLoadMoreListener {
    public final SCAnswersActivity activity;

    public SCAnswersLoadMoreListener(SCAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadMore();
    }
}
