/*
 * Shows the privacy policy popup over the login screen and wires its two outcomes. Tapping OK goes
 * to PrivacyAgreeClickListener, which records agreement. Every dismissal goes to
 * PrivacyDismissListener, which exits the app unless the OK handler cleared the window's
 * dismissable flag first.
 */
package app.ui.listener;

import android.view.Gravity;

import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.dialog.PrivatePolicyWindow;

public class LoginPrivacyRunnable implements Runnable {

    public final LoginActivity activity;

    public LoginPrivacyRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PrivatePolicyWindow window = new PrivatePolicyWindow(this.activity);
        window.setupPolicyText();
        window.showAtLocation(this.activity.mLoginBtn, Gravity.CENTER, 0,0);
        window.getOkButtonView().setOnClickListener(new PrivacyAgreeClickListener(this, window));
        window.setOnDismissListener(new PrivacyDismissListener(this, window));
    }

}
