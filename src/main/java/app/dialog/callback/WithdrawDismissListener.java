/*
 * When the WithdrawDialog popup closes, sets the background alpha of the activity passed at
 * construction back to 1f through UtilSystem.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.WithdrawDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class WithdrawDismissListener implements PopupWindow.OnDismissListener {

    public final WithdrawDialog dialog;
    public final Activity activity;

    public WithdrawDismissListener(WithdrawDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(activity, 1f);
    }
}
