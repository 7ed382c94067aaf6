/*
 * Click handler for the gesture login screen that closes it by finishing the held activity, just
 * as a back action would.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.GestureLoginActivity;

public class GestureLoginBackClickListener implements View.OnClickListener {
  public final GestureLoginActivity activity;

  public GestureLoginBackClickListener(GestureLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
