/*
 * Click handler on the profile editor that calls two static helpers of UserInfoActivity in a fixed
 * order. It passes its own activity to each helper because the helpers are static.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoOptionOneClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoOptionOneClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard before opening the education picker.
        UserInfoActivity.accessHideKeyboard(UserInfoOptionOneClickListener.this.activity);
        UserInfoActivity.accessShowEducationSelect(UserInfoOptionOneClickListener.this.activity);
    }
}
