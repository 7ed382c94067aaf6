/*
 * Reply handler for SettingPrivacyActivity that does nothing: onResponse ignores the status, the
 * message and the held activity.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;

public class SettingPrivacyResponse implements IResponse<Void> {
    public final SettingPrivacyActivity activity;

    public SettingPrivacyResponse(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String message, Void v) {
    }
}
