/*
 * Load-more handler for the props screen that fetches nothing. It closes the footer after 500 ms
 * as successful with no more data, so the list acts as a single page.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class PropsRefreshLoadMoreListener implements OnLoadMoreListener {
    public final PropsActivity activity;

    public PropsRefreshLoadMoreListener(PropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        activity.mRefreshLayout.finishLoadMore(500, true, true);
    }
}
