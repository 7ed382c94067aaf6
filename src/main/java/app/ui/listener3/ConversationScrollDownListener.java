/*
 * On a tap, moves the anonymous conversation list to its end and clears the new-message indicator.
 * Both indicator views are hidden and the unread counter is reset to 0, so later arrivals are
 * counted from zero.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class ConversationScrollDownListener implements View.OnClickListener
{
    public final ConversationAnonymousFragment fragment;

    public ConversationScrollDownListener(ConversationAnonymousFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // The selection target is the list's full count, which includes header and footer views.
        ConversationAnonymousFragment.getListView(this.fragment).setSelection(ConversationAnonymousFragment.getListView(this.fragment).getCount());
        ConversationAnonymousFragment.getNewMessageBar(this.fragment).setVisibility(View.GONE);
        ConversationAnonymousFragment.getNewMessageCountView(this.fragment).setVisibility(View.GONE);
        ConversationAnonymousFragment.setNewMessageCount(this.fragment, 0);
    }
}
