/*
 * Serves the conversation list's pull gestures. Pulling at the end loads newer local messages when
 * the fragment reports some below and a positive newest-message time; otherwise it closes the
 * refresh at once. Pulling at the start loads older local messages when any exist above, and
 * otherwise falls back to the remote history. Each load asks for 10 messages.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.widget.AutoRefreshListView;

public class ExRefreshListener implements AutoRefreshListView.OnRefreshListener {


    public final ConversationFragmentEx fragment;

    public ExRefreshListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshFromEnd() {
        boolean hasNew = ConversationFragmentEx.hasMoreLocalMessagesDown(fragment) && ConversationFragmentEx.getNewestMessageTime(fragment) > 0L;

        if (hasNew) {
            ConversationFragmentEx.getHistoryMessage(fragment, ConversationFragmentEx.getConversationType(fragment), ConversationFragmentEx.getTargetId(fragment), 10, AutoRefreshListView.Mode.END, 1, -1);
        } else {
            // Nothing newer exists, so the refresh completes with zero loaded rows to stop the
            // spinner.
            ConversationFragmentEx.getListView(fragment).onRefreshComplete(0, 0, false);
        }
    }

    @Override
    public void onRefreshFromStart() {
        if (ConversationFragmentEx.hasMoreLocalMessagesUp(fragment)) {
            ConversationFragmentEx.getHistoryMessage(fragment, ConversationFragmentEx.getConversationType(fragment), ConversationFragmentEx.getTargetId(fragment), 10, AutoRefreshListView.Mode.START, 1, -1);
        } else {
            ConversationFragmentEx.getRemoteHistoryMessages(fragment, ConversationFragmentEx.getConversationType(fragment), ConversationFragmentEx.getTargetId(fragment), 10);
        }
    }
}
