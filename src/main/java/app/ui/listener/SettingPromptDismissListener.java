/*
 * Cancel action of the settings prompt. It only closes the prompt window, so the settings screen
 * stays open and the account is left as it is.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class SettingPromptDismissListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final PromptWindow window;

    public SettingPromptDismissListener(SettingActivity activity, PromptWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
