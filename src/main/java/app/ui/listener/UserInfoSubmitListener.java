package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

/**
 * Submit button of the height/weight picker. It calls returnData() and then dismiss() on the
 * picker, in that order.
 */
public class UserInfoSubmitListener implements View.OnClickListener {
    public final UserInfoPickerViewListener host;

    public UserInfoSubmitListener(UserInfoPickerViewListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.accessHeightWeightPickerView(host.activity).returnData();
        UserInfoActivity.accessHeightWeightPickerView(host.activity).dismiss();
    }
}
