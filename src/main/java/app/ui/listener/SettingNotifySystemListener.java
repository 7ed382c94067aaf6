/*
 * Saves the system-message switch under the boolean preference key "NotifySystem" through
 * PreferenceManager.putBoolean2 on every change. No other action is taken here.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.activity.SettingNotifyActivity;
import com.dortavio.prinerix.utils.PreferenceManager;

/**
 * SettingNotifyActivity 中的"系统消息提示"回调
 */
public class SettingNotifySystemListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingNotifyActivity activity;

    public SettingNotifySystemListener(SettingNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceManager.getInstance(activity).putBoolean2("NotifySystem", isChecked);
    }
}
