/*
 * Runnable that, when run, passes the gesture login activity to its static checkErrorLimit; the
 * caller decides when it is posted.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.GestureLoginActivity;

public class GestureLoginDelayTask implements Runnable {
  public final GestureLoginActivity activity;

  public GestureLoginDelayTask(GestureLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    GestureLoginActivity.checkErrorLimit(activity);
  }
}
