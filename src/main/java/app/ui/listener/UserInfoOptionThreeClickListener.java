package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoOptionThreeClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoOptionThreeClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The menu is dismissed before the third option runs, matching the other option listeners.
        UserInfoActivity.dismissPhotoMenu(activity);
        UserInfoActivity.selectThirdPhotoOption(activity);
    }
}
