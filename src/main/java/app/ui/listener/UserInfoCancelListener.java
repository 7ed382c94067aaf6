package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoCancelListener implements View.OnClickListener {
    public final UserInfoPickerViewListener host;

    public UserInfoCancelListener(UserInfoPickerViewListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Cancel calls only dismiss(), without the returnData() call that submit makes first.
        UserInfoActivity.accessHeightWeightPickerView(host.activity).dismiss();
    }
}
