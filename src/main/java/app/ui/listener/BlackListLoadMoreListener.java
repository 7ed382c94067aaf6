/*
 * Bridges the SmartRefreshLayout load-more gesture on the blacklist screen to the activity's
 * loadMore, which handles paging; the layout argument is not consulted.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.BlackListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class BlackListLoadMoreListener implements OnLoadMoreListener {
  public final BlackListActivity activity;

  public BlackListLoadMoreListener(BlackListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    activity.loadMore();
  }
}
