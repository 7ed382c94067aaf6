/*
 * Handles a back click from a dialog in a conversation screen. It dismisses the dialog, then pops
 * the fragment's child back stack if it has entries, or else finishes the hosting activity.
 */
package app.ui.listener3;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationBackClickListener implements View.OnClickListener{

    public final ConversationFragmentEx ex;
    public final AlertDialog dialog;

    public ConversationBackClickListener(ConversationFragmentEx ex, AlertDialog dialog) {

        this.ex = ex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed on both paths, before any navigation happens.
        dialog.dismiss();
        FragmentManager fm = ex.getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            if (ex.getActivity() != null) {
                ex.getActivity().finish();
            }
        }
    }
}
