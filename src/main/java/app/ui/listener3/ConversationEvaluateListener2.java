/*
 * Sends both outcomes of the evaluation dialog, cancel and submit, to the same fragment step,
 * onEvaluateFinished, along with the target id given at construction.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.widget.CSEvaluateDialog;

public class ConversationEvaluateListener2 implements CSEvaluateDialog.EvaluateClickListener {
    public final ConversationAnonymousFragment fragment;

    /**
     * Passed unchanged to onEvaluateFinished on either outcome.
     */
    public final String targetId;

    public ConversationEvaluateListener2(ConversationAnonymousFragment fragment, String targetId) {
        this.fragment = fragment;
        this.targetId = targetId;
    }
    @Override
    public void onEvaluateCanceled() {
        ConversationAnonymousFragment.onEvaluateFinished(fragment, targetId);
    }

    @Override
    public void onEvaluateSubmit() {
        ConversationAnonymousFragment.onEvaluateFinished(fragment, targetId);
    }
}
