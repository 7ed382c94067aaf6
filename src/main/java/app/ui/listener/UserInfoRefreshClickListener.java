/*
 * Click handler on the user info screen that first hides the soft keyboard and then calls
 * accessShowIncomeSelect, both through UserInfoActivity's static methods, so the picker is not
 * covered.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoRefreshClickListener implements View.OnClickListener
{
    public final UserInfoActivity activity;

    public UserInfoRefreshClickListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        UserInfoActivity.accessHideKeyboard(activity);
        UserInfoActivity.accessShowIncomeSelect(activity);
    }
}
