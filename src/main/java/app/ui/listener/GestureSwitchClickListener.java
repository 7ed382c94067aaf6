/*
 * Toggles the gesture lock option on the settings screen: turning it off takes effect at once,
 * while turning it on first goes through the gesture verify screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dortavio.prinerix.ui.activity.GestureVerifyActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;

public class GestureSwitchClickListener implements View.OnClickListener {
  public final SettingActivity activity;
  public GestureSwitchClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The check box is flipped here by hand. Off: it is unchecked and openGestureSettingFor gets
    // false. On: it is checked, then GestureVerifyActivity starts with status 2 and request code
    // 700, so the result returns to SettingActivity.
    if(activity.mGestureCb.isChecked()) {
      activity.mGestureCb.setChecked(false);
      SettingActivity.openGestureSettingFor(activity, false);
    }
    else {
      activity.mGestureCb.setChecked(true);
      Intent intent = new Intent(activity, GestureVerifyActivity.class);
      intent.putExtra("status", 2);
      ActivityCompat.startActivityForResult(activity, intent, 700, null);
    }
  }
}
