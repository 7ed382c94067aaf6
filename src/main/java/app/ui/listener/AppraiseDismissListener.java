/*
 * Reloads the account on the user-detail activity when the appraise dialog closes, reaching that
 * activity through the menu listener that opened the dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.dialog.AppraiseDialog;

public class AppraiseDismissListener implements DialogInterface.OnDismissListener{
    public final UserDetailMenuListener owner;
    public final AppraiseDialog dialog;

    public AppraiseDismissListener(UserDetailMenuListener owner, AppraiseDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Checks the stored dialog, not the argument, and reloads only while it reports
        // appraising.
        if (this.dialog.isAppraising()) {
            owner.activity.loadAccount();
        }
    }

}
