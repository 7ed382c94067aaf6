package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

/**
 * City row of the profile page: opens the city picker.
 */
public class RegisterInfoSubmitListener implements View.OnClickListener {
    public final RegisterInfoActivity activity;
    public RegisterInfoSubmitListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        RegisterInfoActivity.accessShowCityPicker(activity);
    }
}
