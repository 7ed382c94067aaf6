/*
 * Switches from the register screen to the login screen. It starts LoginActivity with an explicit
 * class intent and then finishes the register screen, so Back from login does not reopen
 * registration.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterActivity;

public class RegisterToLoginClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterToLoginClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(RegisterToLoginClickListener.this.activity, LoginActivity.class);
        RegisterToLoginClickListener.this.activity.startActivity(intent);
        RegisterToLoginClickListener.this.activity.finish();
    }
}
