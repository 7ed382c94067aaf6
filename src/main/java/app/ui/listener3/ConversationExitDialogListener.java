/*
 * Finishes the given activity when the prompt dialog's positive button is pressed; the fragment
 * reference is only stored.
 */
package app.ui.listener3;

import android.app.Activity;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.utilities.PromptPopupDialog;

public class ConversationExitDialogListener implements PromptPopupDialog.OnPromptButtonClickedListener {
    public final ConversationFragmentEx ex;

    /**
     * The activity that is closed on confirmation, passed in at construction rather than taken
     * from the fragment.
     */
    public final Activity activity;

    public ConversationExitDialogListener(ConversationFragmentEx ex, Activity activity) {
        this.ex = ex;
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClicked() {
        activity.finish();
    }
}
