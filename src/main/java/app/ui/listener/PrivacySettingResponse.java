/*
 * Applies the privacy settings fetched for the privacy settings screen: it stores the Privacy
 * object on the activity and sets the three hide checkboxes from its flags.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Privacy;
import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;

public class PrivacySettingResponse implements IResponse<Privacy> {
    private final SettingPrivacyActivity activity;

    public PrivacySettingResponse(final SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Privacy privacy) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }

        // Only an "OK"/"Success" reply with a non-null body changes anything; other replies leave
        // the checkboxes as they were.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (privacy != null) {
                SettingPrivacyActivity.setPrivacy(activity, privacy);

                // A flag checks its box only when it equals 1; 0 or any other value unchecks it.
                activity.mHideMeCb.setChecked(privacy.getHide_me() == 1);
                activity.mHideDistanceCb.setChecked(privacy.getHide_distance() == 1);
                activity.mHideOnlineCb.setChecked(privacy.getHide_online() == 1);
            }
        }
    }
}
