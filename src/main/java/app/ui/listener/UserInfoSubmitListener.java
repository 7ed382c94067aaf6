package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

/**
 * Submit button of the height/weight picker. It calls m() and then b() on the picker, in that
 * order.
 */
public class UserInfoSubmitListener implements View.OnClickListener {
    public final UserInfoPickerViewListener host;

    public UserInfoSubmitListener(UserInfoPickerViewListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.accessHeightWeightPickerView(host.activity).m();
        UserInfoActivity.accessHeightWeightPickerView(host.activity).b();
    }
}
