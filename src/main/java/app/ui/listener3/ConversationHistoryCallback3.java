/*
 * Bridges an IM client conversation-list query to a history-data callback. Results are dropped
 * when the fragment's activity is gone or finishing. Otherwise the last conversation's sent time
 * is stored on the fragment, and conversations the fragment says to filter are left out before the
 * rest are handed on. Errors reach the callback only when one was supplied.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationHistoryCallback3 extends RongIMClient.ResultCallback<List<Conversation>> {
    private final ConversationListFragmentEx fragment;
    private final IHistoryDataResultCallback callback;

    public ConversationHistoryCallback3(ConversationListFragmentEx fragment, IHistoryDataResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (callback != null) {
            List<Conversation> filtered = new ArrayList<>();
            // A null list, an empty list, or one whose last element is null skips both the
            // sent-time update and the filtering. In those cases the callback receives an empty
            // list.
            if (conversations != null && !conversations.isEmpty() && conversations.get(conversations.size() - 1) != null) {
                ConversationListFragmentEx.setLastSentTime(fragment,conversations.get(conversations.size() - 1).getSentTime());
                for (Conversation conversation : conversations) {
                    if (!fragment.shouldFilterConversation(conversation.getConversationType(), conversation.getTargetId())) {
                        filtered.add(conversation);
                    }
                }
            }
            callback.onResult(filtered);
        }
    }
}
