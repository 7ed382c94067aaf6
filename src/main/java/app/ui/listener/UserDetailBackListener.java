/*
 * Closes the user detail screen when its view is clicked, by finishing the UserDetailActivity it
 * was created for.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;

public class UserDetailBackListener implements View.OnClickListener {
    public final UserDetailActivity activity;

    public UserDetailBackListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
