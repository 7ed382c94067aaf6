package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterInfoRefreshListener implements View.OnClickListener {

    public final RegisterInfoPickerLayoutListener registerHolder;

    public RegisterInfoRefreshListener(RegisterInfoPickerLayoutListener registerHolder) {
        this.registerHolder = registerHolder;
    }

    @Override
    public void onClick(View v) {
        // Calls returnData() and then dismiss() on the activity's time picker, in that order.
        // RegisterInfoHideListener calls only dismiss().
        RegisterInfoActivity.accessTimePicker(registerHolder.activity).returnData();
        RegisterInfoActivity.accessTimePicker(registerHolder.activity).dismiss();
    }
}
