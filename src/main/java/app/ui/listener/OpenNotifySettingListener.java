/*
 * Click handler on the settings screen that starts SettingNotifyActivity with an explicit intent
 * built from the settings activity. No extras are passed.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.activity.SettingNotifyActivity;

public class OpenNotifySettingListener implements View.OnClickListener
{
    public final SettingActivity activity;

    public OpenNotifySettingListener(SettingActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, SettingNotifyActivity.class);
        activity.startActivity(intent);
    }
}
