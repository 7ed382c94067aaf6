/*
 * Clicking hides the input method in RegisterInfoActivity, then clears the check on mMaleRb.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterMaleClickListener implements View.OnClickListener {
    public final RegisterInfoActivity activity;

    public RegisterMaleClickListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterInfoActivity.accessHideInputMethod(activity);
        // No other radio button is touched by this listener.
        activity.mMaleRb.setChecked(false);
    }
}
