/*
 * Click handler for a prompt window of RongWechatPlugin: it dismisses the window and then opens
 * UserInfoActivity from the stored activity.
 */
package app.rong.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.component.RongWechatPlugin;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class UserInfoClickListener implements View.OnClickListener {
    public final PromptWindow window;
    public final RongWechatPlugin plugin;
    public final Activity activity;

    public UserInfoClickListener(RongWechatPlugin plugin, PromptWindow window, Activity activity) {
        this.plugin = plugin;
        this.window = window;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the prompt is closed before the new activity starts, and nothing
        // is passed to that activity.
        this.window.dismiss();
        Intent intent = new Intent(this.activity, UserInfoActivity.class);
        this.activity.startActivity(intent);
    }
}
