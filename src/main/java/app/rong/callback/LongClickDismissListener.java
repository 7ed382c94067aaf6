/*
 * Dismiss handler for the long-click dialog of a call-end message item. When the dialog closes, it
 * clears both the dialog and the message held by the RongMessageItemLongClickActionManager
 * singleton.
 */
package app.rong.callback;

import android.content.DialogInterface;

import com.dortavio.prinerix.component.RongCallEndMessageItemProvider;

import io.rong.imkit.RongMessageItemLongClickActionManager;

public class LongClickDismissListener implements DialogInterface.OnDismissListener {
    public final RongCallEndMessageItemProvider provider;

    public LongClickDismissListener(RongCallEndMessageItemProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RongMessageItemLongClickActionManager.getInstance().setLongClickDialog(null);
        RongMessageItemLongClickActionManager.getInstance().setLongClickMessage(null);
    }
}
