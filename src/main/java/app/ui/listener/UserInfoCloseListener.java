/*
 * Click handler that closes the user-info screen by calling finish() on its activity, whichever
 * view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoCloseListener implements View.OnClickListener {

    public final UserInfoActivity userInfoActivity;

    public UserInfoCloseListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        userInfoActivity.finish();
    }
}
