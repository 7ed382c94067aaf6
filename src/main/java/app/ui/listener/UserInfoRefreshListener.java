/*
 * Click handler that hides the soft keyboard and then opens the likes selection on the user-info
 * screen.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoRefreshListener implements View.OnClickListener {

    public final UserInfoActivity userInfoActivity;

    public UserInfoRefreshListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before the selector opens, the same order the other user-info
        // option listeners use.
        UserInfoActivity.accessHideKeyboard(userInfoActivity);
        UserInfoActivity.accessShowLikeSelect(userInfoActivity);
    }
}
