/*
 * Switches from the login screen to registration by starting RegisterActivity and then finishing
 * the login activity, which removes it from the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterActivity;

public class LoginRegisterListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, RegisterActivity.class);
        activity.startActivity(intent);
        // also close login activity
        activity.finish();
    }
}
