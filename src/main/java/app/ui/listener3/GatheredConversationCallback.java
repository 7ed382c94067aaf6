/*
 * Refreshes the gathered row for one conversation type in ConversationListFragmentEx. Work happens
 * only when that row is already shown. The row is removed first. A non-empty result is merged into
 * a new UIConversation and inserted at the fragment's computed position, while a null or empty
 * result leaves the row removed. The list is then redrawn and the fragment told its unread count
 * changed. Errors are ignored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class GatheredConversationCallback extends RongIMClient.ResultCallback<List<Conversation>> {

    public final ConversationListFragmentEx fragment;
    public final Conversation.ConversationType conversationType;

    public GatheredConversationCallback(ConversationListFragmentEx fragment, Conversation.ConversationType conversationType) {
        this.fragment = fragment;
        this.conversationType = conversationType;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        // Stops if the activity is gone or finishing by the time the asynchronous query returns.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;

        int gatheredIndex = ConversationListFragmentEx.getAdapter(fragment).findGatheredItem(conversationType);
        // With no existing gathered row nothing is added either, so this callback never creates a
        // gathered row that was not already shown.
        if (gatheredIndex >= 0) {
            ConversationListFragmentEx.getAdapter(fragment).remove(gatheredIndex);
            if (conversations != null && conversations.size() > 0) {
                final UIConversation uiConversation = ConversationListFragmentEx.makeUIConversation(fragment, conversations);

                int index = ConversationListFragmentEx.getInsertPosition(fragment, uiConversation);
                ConversationListFragmentEx.getAdapter(fragment).add(uiConversation, index);
            }
            ConversationListFragmentEx.getAdapter(fragment).notifyDataSetChanged();

            // Reached only on the path where the gathered row was removed or replaced.
            fragment.onUnreadCountChanged();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
