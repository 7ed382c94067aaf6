/*
 * Long-press handler for messages in ConversationFragmentEx: it hides the fragment's reference
 * view, puts the fragment into its more-action state for the pressed message, and returns true to
 * report the press as consumed.
 */
package app.ui.listener3;

import android.content.Context;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

public class ConversationLongClickListener implements MessageItemLongClickAction.MessageItemLongClickListener {

    public final ConversationFragmentEx fragment;

    public ConversationLongClickListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMessageItemLongClick(Context context, UIMessage message) {
        fragment.hideReferenceView();
        fragment.setMoreActionState(message);
        return true;
    }
}
