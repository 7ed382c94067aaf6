/*
 * Pages history messages into the anonymous conversation list when the user pulls at either end.
 * Pulling at the end loads ten later messages only while more exist below and the anchor is
 * positive. Pulling at the start loads ten older messages, or falls back to the fragment's default
 * history load when none are flagged above.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.widget.AutoRefreshListView;

public class ConversationRefreshListener implements AutoRefreshListView.OnRefreshListener
{
    public final ConversationAnonymousFragment fragment;

    public ConversationRefreshListener(ConversationAnonymousFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshFromEnd()
    {
        if (!ConversationAnonymousFragment.hasMoreMessagesBelow(this.fragment) || ConversationAnonymousFragment.getBelowMessageAnchor(this.fragment) <= 0)
        {
            // Nothing to load below, so the refresh is closed with zero counts and no rows are
            // added.
            ConversationAnonymousFragment.getListView(this.fragment).onRefreshComplete(0, 0, false);
        }
        else
        {
            // The trailing 1 and -1 match the start-side call; only the mode differs.
            ConversationAnonymousFragment.loadHistoryMessages(this.fragment, ConversationAnonymousFragment.getConversationType(this.fragment), ConversationAnonymousFragment.getTargetId(this.fragment), 10, AutoRefreshListView.Mode.END, 1, -1);
        }
    }

    @Override
    public void onRefreshFromStart()
    {
        if (ConversationAnonymousFragment.hasMoreMessagesAbove(this.fragment))
        {
            ConversationAnonymousFragment.loadHistoryMessages(this.fragment, ConversationAnonymousFragment.getConversationType(this.fragment), ConversationAnonymousFragment.getTargetId(this.fragment), 10, AutoRefreshListView.Mode.START, 1, -1);
        }
        else
        {
            ConversationAnonymousFragment.loadDefaultHistory(this.fragment, ConversationAnonymousFragment.getConversationType(this.fragment), ConversationAnonymousFragment.getTargetId(this.fragment), 10);
        }
    }
}
