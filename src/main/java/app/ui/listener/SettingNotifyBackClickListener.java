/*
 * Click handler for the notification settings screen that closes it by finishing the held
 * activity, just as a back action would.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingNotifyActivity;

public class SettingNotifyBackClickListener implements View.OnClickListener {
  public final SettingNotifyActivity activity;
  public SettingNotifyBackClickListener(SettingNotifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
