package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

/**
 * Height row of the profile page: hides the keyboard, then opens the height picker.
 */
public class RegisterInfoClickListener implements View.OnClickListener {
    public final RegisterInfoActivity activity;
    public RegisterInfoClickListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        RegisterInfoActivity.accessHideInputMethod(activity);
        RegisterInfoActivity.accessShowHeightWeightPicker(activity);
    }
}
