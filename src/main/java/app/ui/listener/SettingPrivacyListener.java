/*
 * Click handler on the settings screen that opens the privacy policy URL constant in HtmlActivity,
 * titled with the privacy-policy string.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.tlink.prinerix.R;

public class SettingPrivacyListener implements View.OnClickListener {

    public final SettingActivity settingActivity;

    public SettingPrivacyListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        // HtmlActivity receives the page through the "url" and "title" extras; SettingRiskListener
        // sets the same two keys.
        Intent intent = new Intent(settingActivity, HtmlActivity.class);
        intent.putExtra("url", BTConstants.URL_PRIVACY_POLICY);
        intent.putExtra("title", settingActivity.getString(R.string.str_private_policy));
        settingActivity.startActivity(intent);
    }
}
