/*
 * Click handler for the cancellation screen that closes it by finishing the held activity, just as
 * a back action would.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.CancellationActivity;

public class CancellationBackClickListener implements View.OnClickListener {
  public final CancellationActivity activity;

  public CancellationBackClickListener(CancellationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
