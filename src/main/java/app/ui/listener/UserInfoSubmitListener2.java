package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

/**
 * Submit button of the city picker.
 */
public class UserInfoSubmitListener2 implements View.OnClickListener {
    public final UserInfoPickerListener2 holder;
    public UserInfoSubmitListener2(UserInfoPickerListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The order is kept: returnData() runs before dismiss() on the same picker.
        UserInfoActivity.accessCityPickerView(holder.activity).returnData();
        UserInfoActivity.accessCityPickerView(holder.activity).dismiss();
    }
}
