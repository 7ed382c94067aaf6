/*
 * Handles the OK button of the privacy popup by saving a "PrivatePolicy" flag of true and closing
 * the window.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PrivatePolicyWindow;
import com.dortavio.prinerix.utils.PreferenceManager;

public class PrivacyAgreeClickListener implements View.OnClickListener {

    public final LoginPrivacyRunnable owner;
    public final PrivatePolicyWindow window;

    public PrivacyAgreeClickListener(LoginPrivacyRunnable owner, PrivatePolicyWindow window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        // This must come before dismiss: PrivacyDismissListener runs on dismiss and exits the
        // process while the window is still dismissable.
        this.window.setDismissable(false);
        PreferenceManager.getInstance(owner.activity).putBoolean2("PrivatePolicy", true);
        this.window.dismiss();
    }
}
