/*
 * Answers the load-more gesture on the post chat screen by ending it after 500 ms as successful
 * with no more data, so no further page is requested from here.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCPostChatActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SCPostChatLoadMoreListener implements OnLoadMoreListener {
  public final SCPostChatActivity activity;

  public SCPostChatLoadMoreListener(SCPostChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    activity.mRefreshLayout.finishLoadMore(500, true, true);
  }
}
