/*
 * Click handler on the user info screen that first hides the soft keyboard and then opens the
 * birthday picker, both through static helpers.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoBlockClick implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoBlockClick(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.accessHideKeyboard(activity);
        UserInfoActivity.accessShowBirthdayPicker(activity);
    }
}
