/*
 * Bridges the SmartRefreshLayout pull-to-refresh gesture on the follow list screen to the
 * activity's refreshList; the layout argument is not consulted.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MineFollowActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MineFollowRefreshListener implements OnRefreshListener {
  public final MineFollowActivity activity;

  public MineFollowRefreshListener(MineFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.refreshList();
  }
}
