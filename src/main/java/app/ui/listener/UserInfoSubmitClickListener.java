package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoSubmitClickListener implements View.OnClickListener {
    public final UserInfoPickerListener3 owner;

    public UserInfoSubmitClickListener(UserInfoPickerListener3 owner) {
        this.owner = owner;
    }

    /**
     * Calls returnData() and then dismiss() on the same picker, in this order.
     */
    @Override
    public void onClick(View v) {
        UserInfoActivity.accessProfessionPickerView(owner.activity).returnData();
        UserInfoActivity.accessProfessionPickerView(owner.activity).dismiss();
    }

}
