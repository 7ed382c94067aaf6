/*
 * Opens the avatar picker on the user info screen whenever the bound view is clicked, leaving all
 * the work to the activity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoClickListener implements View.OnClickListener {
    private final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAvatarPicker();
    }
}
