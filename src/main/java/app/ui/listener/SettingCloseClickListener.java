/*
 * Click handler that closes the settings screen by finishing the activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingActivity;

public class SettingCloseClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingCloseClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
