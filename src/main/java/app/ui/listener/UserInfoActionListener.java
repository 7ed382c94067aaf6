/*
 * Click handler on the profile edit page that opens the activity's avatar picker; the clicked view
 * is not used.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

/** 在用户信息编辑页面 设置头像点击响应 */
public class UserInfoActionListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoActionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    // 在用户信息编辑页面 设置头像点击响应
    @Override
    public void onClick(View v) {
        activity.showAvatarPicker();
    }
}
