/*
 * Signs the current account out through BTAccount.logout, then opens RegisterInfoActivity with the
 * extra "page" set to 0 and finishes the login screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class LoginToRegisterInfoListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginToRegisterInfoListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        BTAccount.getInstance().logout(true, false);

        Intent intent = new Intent(activity, RegisterInfoActivity.class);
        intent.putExtra("page", 0);
        activity.startActivity(intent);
        activity.finish();
    }
}
