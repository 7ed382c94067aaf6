/*
 * Closes the quote preview when its cancel button is tapped, by hiding the fragment's reference
 * view.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.reference.ReferenceView;

public class ReferenceCancelListener implements ReferenceView.CancelListener {
    public final ConversationFragmentEx fragment;

    public ReferenceCancelListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancelClick() {
        fragment.hideReferenceView();
    }
}
