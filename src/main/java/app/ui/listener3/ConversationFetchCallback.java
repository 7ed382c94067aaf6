/*
 * Puts one fetched conversation into the conversation list. Any existing row with the same type
 * and target id is replaced and its extra data is kept. The new row is inserted where the page's
 * ordering places it.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationFetchCallback extends RongIMClient.ResultCallback<Conversation> {
    public final ConversationListFragmentEx fragment;

    public ConversationFetchCallback(ConversationListFragmentEx conversationListFragmentEx) {
        this.fragment = conversationListFragmentEx;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        // A null result leaves the list unchanged, and so does onError.
        if (conversation != null) {
            UIConversation uiConversation = UIConversation.obtain(this.fragment.getActivity(), conversation, false);
            final int position = ConversationListFragmentEx.getConversationAdapter(fragment).findPosition(conversation.getConversationType(), conversation.getTargetId());
            // A negative position means no row exists yet, so the conversation is only added.
            if (position >= 0) {
                uiConversation.setExtra(ConversationListFragmentEx.getConversationAdapter(fragment).getItem(position).getExtra());
                // The old row is removed before the insert position is computed, so that index is
                // worked out on a list without the old row.
                ConversationListFragmentEx.getConversationAdapter(fragment).remove(position);
            }
            int findPosition = ConversationListFragmentEx.findInsertPosition(fragment, uiConversation);
            ConversationListFragmentEx.getConversationAdapter(fragment).add(uiConversation, findPosition);
            // Redraws the whole list after the remove and add.
            ConversationListFragmentEx.getConversationAdapter(fragment).notifyDataSetChanged();

        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
