/*
 * Bridges the SmartRefreshLayout pull-to-refresh gesture on the liked videos screen to the
 * activity's loadFirstPage; the layout argument is not consulted.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.VideoILikeActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class VideoILikeRefreshListener implements OnRefreshListener {
  public final VideoILikeActivity activity;

  public VideoILikeRefreshListener(VideoILikeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.loadFirstPage();
  }
}
