/*
 * Click handler that calls showPhotoMenu on the UserInfoActivity it holds, always with the
 * argument 6.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoTabSixListener implements View.OnClickListener
{
    public final UserInfoActivity activity;

    public UserInfoTabSixListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.showPhotoMenu(6);
    }
}
