/*
 * Click handler on the user info screen that first hides the soft keyboard and then calls
 * accessShowDatingSelect, both through UserInfoActivity's static methods.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoActionSAltListener implements View.OnClickListener
{
    public final UserInfoActivity activity;

    public UserInfoActionSAltListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        UserInfoActivity.accessHideKeyboard(activity);
        UserInfoActivity.accessShowDatingSelect(activity);
    }
}
