/*
 * Confirms the year picker on the user info screen, reached through the holder's activity:
 * returnData is called on it first and only then is it dismissed.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoRefreshClickListener2 implements View.OnClickListener {
    private final UserInfoPickerListener holder;

    public UserInfoRefreshClickListener2(UserInfoPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.accessYearPickerView(holder.activity).returnData();
        UserInfoActivity.accessYearPickerView(holder.activity).dismiss();
    }
}
