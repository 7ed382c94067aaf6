/*
 * Click handler on the settings screen that opens the user-agreement URL constant in HtmlActivity
 * under the risk-statement title.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.tlink.prinerix.R;

public class SettingRiskListener implements View.OnClickListener {

    public final SettingActivity settingActivity;

    public SettingRiskListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        // The page is passed as "url" and "title" extras, the same keys SettingPrivacyListener
        // sets.
        Intent intent = new Intent(settingActivity, HtmlActivity.class);
        intent.putExtra("url", BTConstants.URL_USER_AGREEMENT);
        intent.putExtra("title", settingActivity.getString(R.string.str_risk_statement));
        settingActivity.startActivity(intent);
    }
}
