/*
 * On click, opens the account cancellation screen from privacy settings by starting
 * CancellationActivity with an intent that carries no extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.CancellationActivity;
import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;

public class PrivacyCancellationListener implements View.OnClickListener {

    private final SettingPrivacyActivity activity;

    public PrivacyCancellationListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CancellationActivity.class);
        activity.startActivity(intent);
    }
}
