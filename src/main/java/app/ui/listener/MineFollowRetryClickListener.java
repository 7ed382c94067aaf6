/*
 * Retry handler for the follow list: it shows the loading state first, then has the activity
 * reload through refreshList.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MineFollowActivity;

public class MineFollowRetryClickListener implements View.OnClickListener {
  public final MineFollowActivity activity;

  public MineFollowRetryClickListener(MineFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loadingView.showLoading();
    activity.refreshList();
  }
}
