/*
 * Handles a tap on the new-message indicator. It moves the conversation list to its end, hides the
 * indicator and its count view, and resets the unseen count to 0.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ScrollToBottomClickListener implements View.OnClickListener {

    public final ConversationFragmentEx fragment;

    public ScrollToBottomClickListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConversationFragmentEx.getListView(fragment).setSelection(ConversationFragmentEx.getListView(fragment).getCount());
        ConversationFragmentEx.getNewMessageView(fragment).setVisibility(View.GONE);
        ConversationFragmentEx.getNewMessageCountView(fragment).setVisibility(View.GONE);
        // Resetting the count to 0 lets later arrivals start counting from zero again.
        ConversationFragmentEx.setNewMessageCount(fragment, 0);
    }
}
