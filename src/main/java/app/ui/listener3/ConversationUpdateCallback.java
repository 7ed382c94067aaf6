/*
 * Replaces or inserts the row for one target in the conversation list, using a fetched batch of
 * conversations. The page builds one row from the batch. Any row with the same type and target id
 * is removed, with its extra data carried over, and the new row goes in at the position the page
 * computes. The unread count is not touched.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationUpdateCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    public final ConversationListFragmentEx fragment;
    public final String targetId;

    public ConversationUpdateCallback(ConversationListFragmentEx conversationListFragmentEx, String targetId) {
        this.fragment = conversationListFragmentEx;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(List<io.rong.imlib.model.Conversation> conversations) {
        // The update is skipped when the activity is null or finishing, or when the batch is null
        // or empty, and errors are ignored too.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && conversations != null && conversations.size() > 0) {
            UIConversation uiConversation = ConversationListFragmentEx.buildConversation(fragment, conversations);
            // The type comes from the built row, and the id comes from the caller.
            final int position = ConversationListFragmentEx.getConversationAdapter(fragment).findPosition(uiConversation.getConversationType(), targetId);
            if (position >= 0) {
                uiConversation.setExtra(ConversationListFragmentEx.getConversationAdapter(fragment).getItem(position).getExtra());
                ConversationListFragmentEx.getConversationAdapter(fragment).remove(position);
            }
            // This position is computed after the removal, so the old row takes no part in it.
            int findPosition = ConversationListFragmentEx.findInsertPosition(fragment, uiConversation);
            ConversationListFragmentEx.getConversationAdapter(fragment).add(uiConversation, findPosition);
            ConversationListFragmentEx.getConversationAdapter(fragment).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
