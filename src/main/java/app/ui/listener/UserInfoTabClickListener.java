/*
 * Click handler that opens the profile editor's photo menu, always passing the fixed argument 2.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoTabClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoTabClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPhotoMenu(2);
    }
}
