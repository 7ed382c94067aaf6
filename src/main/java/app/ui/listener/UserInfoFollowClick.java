/*
 * Click handler on the user info screen that hides the soft keyboard and then opens the city
 * picker, each through a static helper.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoFollowClick implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoFollowClick(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.accessHideKeyboard(activity);
        UserInfoActivity.accessShowCityPicker(activity);
    }
}
