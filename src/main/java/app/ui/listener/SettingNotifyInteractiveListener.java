/*
 * Saves the interactive-message switch under the boolean preference key "NotifyInteractive"
 * through PreferenceManager.putBoolean2 on every change. No other action is taken here.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.activity.SettingNotifyActivity;
import com.dortavio.prinerix.utils.PreferenceManager;

/**
 * SettingNotifyActivity 中"互动信息提示"回调
 */
public class SettingNotifyInteractiveListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingNotifyActivity activity;

    public SettingNotifyInteractiveListener(SettingNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceManager.getInstance(activity).putBoolean2("NotifyInteractive", isChecked);
    }
}
