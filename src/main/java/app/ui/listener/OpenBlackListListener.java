/*
 * Click handler on the settings screen that starts BlackListActivity with an explicit intent built
 * from the settings activity. No extras are passed.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.BlackListActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;

public class OpenBlackListListener implements View.OnClickListener
{
    public final SettingActivity activity;


    public OpenBlackListListener(SettingActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, BlackListActivity.class);
        activity.startActivity(intent);
    }
}
