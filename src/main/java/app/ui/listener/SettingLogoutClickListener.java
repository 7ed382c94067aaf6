/*
 * Confirm action of the logout prompt. It closes the prompt window, logs out through the account
 * singleton and then finishes the settings screen.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class SettingLogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final PromptWindow window;

    public SettingLogoutClickListener(SettingActivity activity, PromptWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        // The window is dismissed before finish so the popup is not left attached to a closing
        // activity.
        SettingLogoutClickListener.this.window.dismiss();
        BTAccount.getInstance().logout(true, false);
        SettingLogoutClickListener.this.activity.finish();
    }
}
