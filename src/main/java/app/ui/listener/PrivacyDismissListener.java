/*
 * Runs when the privacy popup closes. If the window is still dismissable, meaning the OK button
 * did not clear that flag, it finishes the login activity and ends the process with
 * System.exit(0).
 */
package app.ui.listener;

import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.PrivatePolicyWindow;

public class PrivacyDismissListener implements PopupWindow.OnDismissListener {

    public final LoginPrivacyRunnable owner;
    public final PrivatePolicyWindow window;

    public PrivacyDismissListener(LoginPrivacyRunnable owner, PrivatePolicyWindow window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onDismiss() {
        if(this.window.isDismissable()) {
            this.owner.activity.finish();
            System.exit(0);
        }
    }
}
