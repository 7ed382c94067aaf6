/*
 * Shows the match dialog over the discover screen and dims the window to half opacity while the
 * dialog is open. The dismiss listener set here restores full opacity.
 */
package app.ui.listener2;

import android.app.Activity;
import android.view.Gravity;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.adapter.UserDiscoverAdapter;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchSuccessRunnable implements Runnable {
    public final LikeResponseCallback listener;

    public MatchSuccessRunnable(LikeResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The adapter's context must be an Activity, because both the dimming and the anchor view
        // cast it.
        UtilSystem.setBackgroundAlpha((Activity) UserDiscoverAdapter.getContext(listener.listener.adapter), 0.5f);

        SCMatchSuccessDialog successDialog = new SCMatchSuccessDialog(BaseApplication.getInstance());
        successDialog.setUserInfo(UserDiscoverAdapter.getUsers(listener.listener.adapter).get(listener.listener.position));
        successDialog.showAtLocation(((Activity) UserDiscoverAdapter.getContext(listener.listener.adapter)).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The dismiss listener is attached after the dialog is shown, and it reaches the adapter
        // back through this runnable.
        successDialog.setOnDismissListener(new PopupDismissListener(this));
    }
}
