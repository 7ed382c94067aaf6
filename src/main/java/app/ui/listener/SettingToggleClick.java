/*
 * Click handler that calls the settings activity's static helper to open the gesture setting for
 * that activity, with true as the flag.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingActivity;

public class SettingToggleClick implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingToggleClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity.openGestureSettingFor(activity, true);
    }
}
