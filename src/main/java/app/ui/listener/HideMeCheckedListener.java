/*
 * Writes the hide-me switch state into the screen's privacy object, mapping checked to 1 and
 * unchecked to 2.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;

public class HideMeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingPrivacyActivity activity;

    public HideMeCheckedListener(SettingPrivacyActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null privacy object means the change is dropped rather than stored.
        if (SettingPrivacyActivity.getPrivacy(activity) == null) return;

        SettingPrivacyActivity.getPrivacy(activity).setHide_me(isChecked ? 1 : 2);
    }
}
