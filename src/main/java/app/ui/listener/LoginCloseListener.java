/*
 * Closes the login screen on click by finishing the LoginActivity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.LoginActivity;

public class LoginCloseListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
