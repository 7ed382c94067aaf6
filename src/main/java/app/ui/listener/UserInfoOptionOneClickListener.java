package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoOptionOneClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoOptionOneClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the photo menu before acting on the first option. Options two and three use the
        // same order.
        UserInfoActivity.dismissPhotoMenu(UserInfoOptionOneClickListener.this.activity);
        UserInfoActivity.selectFirstPhotoOption(UserInfoOptionOneClickListener.this.activity);
    }
}
