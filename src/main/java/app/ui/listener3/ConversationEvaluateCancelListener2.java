/*
 * When the evaluation dialog is cancelled, clears the fragment's stored evaluation dialog through
 * its static accessors, so the fragment no longer holds the cancelled dialog.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.widget.CSEvaluateDialog;

public class ConversationEvaluateCancelListener2 implements DialogInterface.OnCancelListener {
    public final ConversationAnonymousFragment fragment;

    public ConversationEvaluateCancelListener2(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The null check turns a second cancel into a no-op.
        if(ConversationAnonymousFragment.getEvaluateDialog(fragment) != null) {
            ConversationAnonymousFragment.setEvaluateDialog(fragment, (CSEvaluateDialog) null);
        }
    }
}
