/*
 * Runs when the match dialog closes: it restores the window brightness that MatchSuccessRunnable2
 * dimmed and, if the user confirmed, also closes the profile activity.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchDismissListener implements PopupWindow.OnDismissListener {
    public final MatchSuccessRunnable2 parent;
    public final SCMatchSuccessDialog dialog;
    public MatchDismissListener(MatchSuccessRunnable2 parent, SCMatchSuccessDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    @Override
    public void onDismiss() {
        // Alpha 1 undoes the 0.5 set when the dialog opened, and this runs whether or not the user
        // confirmed.
        UtilSystem.setBackgroundAlpha(parent.holder.holder.activity, 1F);
        if (dialog.isConfirmed()) {
            parent.holder.holder.activity.finish();
        }
    }
}
