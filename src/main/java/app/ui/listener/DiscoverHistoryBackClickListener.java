/*
 * Click handler for the discover history screen that closes it by finishing the held activity,
 * just as a back action would.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.DiscoverHistoryActivity;

public class DiscoverHistoryBackClickListener implements View.OnClickListener {
  public final DiscoverHistoryActivity activity;
  public DiscoverHistoryBackClickListener(DiscoverHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
