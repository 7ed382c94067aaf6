/*
 * Opens the forgotten-password screen from the login screen with an explicit intent. The login
 * activity is not finished, so it stays on the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;

public class ForgetPasswordClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public ForgetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
