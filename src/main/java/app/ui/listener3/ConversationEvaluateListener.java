/*
 * Forwards both outcomes of a customer-service evaluation dialog, cancel and submit, to the same
 * fragment hook. It passes the target id captured at construction, so the fragment handles either
 * ending the same way.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.widget.CSEvaluateDialog;

public class ConversationEvaluateListener implements CSEvaluateDialog.EvaluateClickListener {
    public final ConversationFragmentEx fragment;
    public final String targetId;

    public ConversationEvaluateListener(ConversationFragmentEx fragment, String targetId) {
        this.fragment = fragment;
        this.targetId = targetId;
    }

    @Override
    public void onEvaluateCanceled() {
        ConversationFragmentEx.onEvaluateFinished(fragment, targetId);
    }

    @Override
    public void onEvaluateSubmit() {
        ConversationFragmentEx.onEvaluateFinished(fragment, targetId);
    }
}
