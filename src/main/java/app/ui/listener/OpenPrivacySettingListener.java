/*
 * Click handler on the settings screen that starts SettingPrivacyActivity with an explicit intent
 * built from the settings activity. No extras are passed.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;

public class OpenPrivacySettingListener implements View.OnClickListener
{
    public final SettingActivity activity;

    public OpenPrivacySettingListener(SettingActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, SettingPrivacyActivity.class);
        activity.startActivity(intent);
    }
}
