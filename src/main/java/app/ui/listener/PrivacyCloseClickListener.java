/*
 * Close button handler for the privacy settings screen; it finishes the activity and writes
 * nothing to the privacy settings itself.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;

public class PrivacyCloseClickListener implements View.OnClickListener {
    public final SettingPrivacyActivity activity;

    public PrivacyCloseClickListener(SettingPrivacyActivity privacyActivity) {
        activity = privacyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
