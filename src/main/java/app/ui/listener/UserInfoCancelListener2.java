/*
 * Acts as the cancel button of the city picker's custom layout, closing the picker of the
 * UserInfoActivity reached through its UserInfoPickerListener2 holder.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoCancelListener2 implements View.OnClickListener {
    public final UserInfoPickerListener2 holder;
    public UserInfoCancelListener2(UserInfoPickerListener2 holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // Only dismiss() runs here; submit calls returnData() first.
        UserInfoActivity.accessCityPickerView(holder.activity).dismiss();
    }
}
