/*
 * Click handler that calls showPhotoMenu on the UserInfoActivity it holds, always with the fixed
 * argument 3.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoTabThreeListener implements View.OnClickListener
{
    public final UserInfoActivity activity;

    public UserInfoTabThreeListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.showPhotoMenu(3);
    }
}
