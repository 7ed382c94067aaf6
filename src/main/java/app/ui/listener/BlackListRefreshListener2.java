/*
 * Bridges the SmartRefreshLayout pull-to-refresh gesture on the blacklist screen to the activity's
 * refresh method; the layout passed in is not consulted.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.BlackListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BlackListRefreshListener2 implements OnRefreshListener {
  public final BlackListActivity activity;

  public BlackListRefreshListener2(BlackListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.refresh();
  }
}
