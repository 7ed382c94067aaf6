/*
 * Click handler for the follow list screen that closes it by finishing the held activity, just as
 * a back action would.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MineFollowActivity;

public class MineFollowBackClickListener implements View.OnClickListener {
  public final MineFollowActivity activity;

  public MineFollowBackClickListener(MineFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
