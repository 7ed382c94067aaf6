/*
 * Merges a fetched batch of conversations for one target into the conversation list, then
 * refreshes the unread count. The page turns the batch into a single row. That row replaces any
 * row with the same type and target id and goes in at the position the page computes.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationListUpdateCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    public final ConversationListFragmentEx fragment;
    /**
     * The target id used to find the existing row comes from the caller, not from the fetched
     * data.
     */
    public final String targetId;

    public ConversationListUpdateCallback(ConversationListFragmentEx conversationListFragmentEx, String targetId) {
        this.fragment = conversationListFragmentEx;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(List<io.rong.imlib.model.Conversation> conversations) {
        // Nothing happens if the activity is gone or finishing, or if the batch is null or empty,
        // and in that case the unread count is not refreshed either.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && conversations != null && conversations.size() > 0) {
            UIConversation uiConversation = ConversationListFragmentEx.buildConversation(fragment, conversations);
            final int position = ConversationListFragmentEx.getConversationAdapter(fragment).findPosition(uiConversation.getConversationType(), targetId);
            if (position >= 0) {
                // The old row's extra is carried over before removal, so it survives the swap.
                uiConversation.setExtra(ConversationListFragmentEx.getConversationAdapter(fragment).getItem(position).getExtra());
                ConversationListFragmentEx.getConversationAdapter(fragment).remove(position);
            }
            int findPosition = ConversationListFragmentEx.findInsertPosition(fragment, uiConversation);
            ConversationListFragmentEx.getConversationAdapter(fragment).add(uiConversation, findPosition);
            ConversationListFragmentEx.getConversationAdapter(fragment).notifyDataSetChanged();
            // Called only after the adapter has been updated and redrawn.
            fragment.onUnreadCountChanged();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
