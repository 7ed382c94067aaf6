/*
 * Hides the reference view on the anonymous conversation screen when its cancel control is
 * clicked.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.reference.ReferenceView;

public class ReferenceCancelListener2 implements ReferenceView.CancelListener {

    public final ConversationAnonymousFragment fragment;

    public ReferenceCancelListener2(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancelClick() {
        fragment.hideReferenceView();
    }
}
