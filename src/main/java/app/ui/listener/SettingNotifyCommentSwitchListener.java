/*
 * Persists the comment notification switch: each change writes the new state under the key
 * NotifyComment through the PreferenceManager instance, so any reader must use that same key.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.activity.SettingNotifyActivity;
import com.dortavio.prinerix.utils.PreferenceManager;

public class SettingNotifyCommentSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingNotifyActivity activity;
  public SettingNotifyCommentSwitchListener(SettingNotifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    PreferenceManager.getInstance(activity).putBoolean2("NotifyComment", isChecked);
  }
}
