/*
 * Click handler that hides the soft keyboard and then opens the height and weight picker on the
 * user-info screen.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoOptionsListener implements View.OnClickListener {

    public final UserInfoActivity userInfoActivity;

    public UserInfoOptionsListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.accessHideKeyboard(userInfoActivity);
        UserInfoActivity.accessShowHeightWeightPicker(userInfoActivity);
    }
}
