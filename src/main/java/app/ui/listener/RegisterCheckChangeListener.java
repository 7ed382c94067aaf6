/*
 * Re-checks the register screen's create button each time the checkbox is toggled; the new checked
 * state is not passed on.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.activity.RegisterActivity;

public class RegisterCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterActivity activity;

    public RegisterCheckChangeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        RegisterActivity.callRefreshCreateButton(activity);
    }
}
