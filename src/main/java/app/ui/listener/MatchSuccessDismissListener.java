/*
 * When the match-success dialog closes, restores the activity's background alpha to fully opaque
 * (1) and, only if the dialog reports it was confirmed, finishes that activity, reached through
 * owner.host.host.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchSuccessDismissListener implements PopupWindow.OnDismissListener {

    public final MatchSuccessRunnable owner;
    public final SCMatchSuccessDialog dialog;

    public MatchSuccessDismissListener(MatchSuccessRunnable owner, SCMatchSuccessDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(this.owner.host.host.activity, Float.valueOf(1f));
        if(this.dialog.isConfirmed()) {
            this.owner.host.host.activity.finish();
        }
    }
}
