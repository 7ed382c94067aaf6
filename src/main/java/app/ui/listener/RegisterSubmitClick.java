/*
 * Click handler that starts the registration activity's submit step through a static helper that
 * takes the activity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterActivity;

public class RegisterSubmitClick implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterSubmitClick(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterActivity.callSubmitRegister(activity);
    }
}
