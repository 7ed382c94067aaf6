/*
 * On click, hides the soft keyboard in RegisterInfoActivity and then sets mFemaleRb to unchecked.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterFemaleClickListener implements View.OnClickListener {
    public final RegisterInfoActivity activity;

    public RegisterFemaleClickListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterInfoActivity.accessHideInputMethod(activity);
        // Only mFemaleRb is changed here; other buttons keep their state.
        activity.mFemaleRb.setChecked(false);
    }
}
