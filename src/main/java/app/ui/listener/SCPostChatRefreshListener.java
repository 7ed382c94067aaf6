/*
 * Bridges the SmartRefreshLayout pull-to-refresh gesture on the post chat screen to the activity's
 * refreshChats; the layout argument is not consulted.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCPostChatActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SCPostChatRefreshListener implements OnRefreshListener {
  public final SCPostChatActivity activity;

  public SCPostChatRefreshListener(SCPostChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.refreshChats();
  }
}
