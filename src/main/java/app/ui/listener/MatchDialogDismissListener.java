/*
 * Runs when the match-success popup closes. It brings the conversation window back to full
 * opacity, undoing the dimming set when the popup opened, and finishes the activity only if the
 * dialog reports that it was confirmed.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchDialogDismissListener implements PopupWindow.OnDismissListener {
    public final MatchDialogRunnable owner;
    public final SCMatchSuccessDialog dialog;

    public MatchDialogDismissListener(MatchDialogRunnable owner, SCMatchSuccessDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        // The activity is reached through the runnable and then the response that owns it.
        UtilSystem.setBackgroundAlpha(owner.owner.activity, 1.0f);
        if (dialog.isConfirmed()) {
            owner.owner.activity.finish();
        }
    }
}
