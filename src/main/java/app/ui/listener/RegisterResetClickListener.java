/*
 * On click, hides the soft keyboard and then opens the time picker of RegisterInfoActivity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterResetClickListener implements View.OnClickListener {
    public final RegisterInfoActivity activity;

    public RegisterResetClickListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed first, so it is gone before the picker is shown.
        RegisterInfoActivity.accessHideInputMethod(activity);
        RegisterInfoActivity.accessShowTimePicker(activity);
    }
}
