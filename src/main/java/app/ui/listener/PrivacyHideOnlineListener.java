/*
 * Copies the hide-online switch into the activity's privacy object, storing 1 when checked and 2
 * when unchecked. Toggles are ignored while no privacy object is loaded, and nothing is sent from
 * here.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;

public class PrivacyHideOnlineListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingPrivacyActivity activity;

    public PrivacyHideOnlineListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (SettingPrivacyActivity.getPrivacy(activity) == null) {
            return;
        }
        SettingPrivacyActivity.getPrivacy(activity).setHide_online(b ? 1 : 2);
    }
}
