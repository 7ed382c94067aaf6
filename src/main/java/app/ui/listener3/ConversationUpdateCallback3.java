/*
 * Rebuilds the row for targetId in ConversationListFragmentEx from a fresh list of Rong
 * conversations. The fragment merges the list into one UIConversation. Any existing row with the
 * same type and target is removed, and its extra is carried over to the new row. The new row is
 * then inserted where the fragment's ordering puts it. Errors are ignored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationUpdateCallback3 extends RongIMClient.ResultCallback<List<Conversation>> {

    public final ConversationListFragmentEx fragment;
    public final String targetId;

    public ConversationUpdateCallback3(ConversationListFragmentEx fragment, String targetId) {
        this.fragment = fragment;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        // The query is asynchronous; if the activity is gone or finishing when it returns, the
        // list is left untouched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;

        // An empty result has nothing to merge, so any existing row is kept unchanged.
        if (conversations == null || conversations.size() == 0)
            return;

        final UIConversation uiConversation = ConversationListFragmentEx.makeUIConversation(fragment, conversations);

        // The type comes from the merged UIConversation; a negative index means no row exists yet,
        // so the conversation is only added.
        int index = ConversationListFragmentEx.getAdapter(fragment).findPosition(uiConversation.getConversationType(), targetId);

        if (index >= 0) {
            uiConversation.setExtra(ConversationListFragmentEx.getAdapter(fragment).getItem(index).getExtra());
            ConversationListFragmentEx.getAdapter(fragment).remove(index);
        }

        // The position is computed after the old row is removed, so the list it is based on no
        // longer holds that row.
        index = ConversationListFragmentEx.getInsertPosition(fragment, uiConversation);

        ConversationListFragmentEx.getAdapter(fragment).add(uiConversation, index);
        ConversationListFragmentEx.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
