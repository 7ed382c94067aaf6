/*
 * Holds the LoginActivity it was created for, so that a click runs the login of that exact screen
 * instance.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.LoginActivity;

/**
 * Starts the login through LoginActivity.callLogin.
 */
public class LoginButtonListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        LoginActivity.callLogin(activity);
    }
}
