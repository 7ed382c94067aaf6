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
        // The menu is dismissed before the second option runs, the same order as the other option
        // listeners.
        UserInfoActivity.dismissPhotoMenu(activity);
        UserInfoActivity.selectSecondPhotoOption(activity);
    }
}
