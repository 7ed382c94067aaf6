/*
 * Reloads the user info of the parent's activity when the appraise dialog closes, but only while
 * the dialog still reports it is appraising.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.dialog.AppraiseDialog;

public class AppraiseDismissListener2 implements DialogInterface.OnDismissListener {
    public final DynamicMineMenuResponse parent;
    public final AppraiseDialog dialog;

    public AppraiseDismissListener2(DynamicMineMenuResponse parent, AppraiseDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A dismissal while isAppraising() is false leaves the user info as it was.
        if(this.dialog.isAppraising())
            parent.activity.loadUserInfo();
    }
}
