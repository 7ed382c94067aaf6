/*
 * Confirms leaving an anonymous conversation: a positive click on the prompt dialog finishes the
 * activity passed in.
 */
package app.ui.listener3;

import android.app.Activity;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.utilities.PromptPopupDialog;

public class ConversationExitListener implements PromptPopupDialog.OnPromptButtonClickedListener {

    public final ConversationAnonymousFragment fragment;

    /**
     * The activity that is finished on confirmation; the fragment field is only stored alongside
     * it.
     */
    public final Activity activity;

    public ConversationExitListener(ConversationAnonymousFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClicked() {
        activity.finish();
    }
}
