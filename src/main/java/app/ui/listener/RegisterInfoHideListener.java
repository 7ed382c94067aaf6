package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterInfoHideListener implements View.OnClickListener {

    public final RegisterInfoPickerLayoutListener registerHolder;

    public RegisterInfoHideListener(RegisterInfoPickerLayoutListener registerHolder) {
        this.registerHolder = registerHolder;
    }

    @Override
    public void onClick(View v) {
        // Calls only dismiss() on the time picker, unlike RegisterInfoRefreshListener, which calls
        // returnData() first.
        RegisterInfoActivity.accessTimePicker(registerHolder.activity).dismiss();
    }
}
