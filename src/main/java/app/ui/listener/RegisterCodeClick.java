/*
 * Click handler that asks the registration activity, through its static helper, to request a phone
 * code.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterActivity;

public class RegisterCodeClick implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterCodeClick(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterActivity.callRequestPhoneCode(activity);
    }
}
