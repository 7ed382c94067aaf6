/*
 * Refreshes one row of ConversationListFragmentEx from a single Rong conversation. A null result
 * is only logged. Otherwise a UIConversation is built from it, and any row with the same type and
 * target is removed, with its extra carried over to the new row. The new row is inserted at the
 * position the fragment computes, then the adapter is redrawn. Errors are ignored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.common.RLog;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class SingleConversationCallback extends RongIMClient.ResultCallback<Conversation> {

    public final ConversationListFragmentEx fragment;

    public SingleConversationCallback(ConversationListFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        if (conversation == null) {
            RLog.d(ConversationListFragmentEx.TAG, "onEventMainThread getConversation : onSuccess, conversation = null");
        } else {
            final UIConversation uiConversation = UIConversation.obtain(this.fragment.getActivity(), conversation, false);
            int index = ConversationListFragmentEx.getAdapter(fragment).findPosition(conversation.getConversationType(), conversation.getTargetId());
            // A negative index means the conversation has no row yet, so it is only added.
            if (index >= 0) {
                uiConversation.setExtra(ConversationListFragmentEx.getAdapter(fragment).getItem(index).getExtra());
                ConversationListFragmentEx.getAdapter(fragment).remove(index);
            }

            // The position is computed after the old row is removed, so it is based on the list
            // without it.
            index = ConversationListFragmentEx.getInsertPosition(fragment, uiConversation);
            ConversationListFragmentEx.getAdapter(fragment).add(uiConversation, index);
            ConversationListFragmentEx.getAdapter(fragment).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
