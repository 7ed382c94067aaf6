/*
 * Click handler on the profile editor that calls two static helpers of UserInfoActivity, passing
 * the activity it holds. The order keeps the keyboard from covering the picker.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoOptionTwoClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoOptionTwoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard before opening the profession picker.
        UserInfoActivity.accessHideKeyboard(activity);
        UserInfoActivity.accessShowProfessionPicker(activity);
    }
}
