/*
 * Clears the fragment's stored evaluation dialog when that dialog is cancelled, so later checks
 * against null see no dialog.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.widget.CSEvaluateDialog;

public class ConversationEvaluateCancelListener implements DialogInterface.OnCancelListener {
    public final ConversationFragmentEx fragment;

    public ConversationEvaluateCancelListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The null check skips the write when no dialog is stored.
        if (ConversationFragmentEx.getEvaluateDialog(fragment) != null) {
            ConversationFragmentEx.setEvaluateDialog(fragment, (CSEvaluateDialog) null);
        }
    }
}
