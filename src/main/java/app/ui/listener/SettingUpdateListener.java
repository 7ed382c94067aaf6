/*
 * Click handler that starts an update check from the settings screen. It passes the activity, its
 * version row view and a true flag to the updater singleton.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.uilogic.PrineRixUpdater;

public class SettingUpdateListener implements View.OnClickListener {

    public final SettingActivity settingActivity;

    public SettingUpdateListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        PrineRixUpdater.getInstance().checkUpdate(settingActivity, settingActivity.mVersionRl, true);
    }
}
