/*
 * Bridges a history query for the anonymous conversation to an IHistoryDataResultCallback and
 * keeps the fragment's index message time in step with the result. On success the fragment filters
 * the messages for this conversation type and target before they are handed on; on error the
 * callback gets null. Either way the index time is rewritten afterwards.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.common.RLog;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class AnonymousHistoryMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {

    public final ConversationAnonymousFragment fragment;
    public final IHistoryDataResultCallback callback;
    public final Conversation.ConversationType conversationType;
    public final String targetId;

    public AnonymousHistoryMessagesCallback(ConversationAnonymousFragment fragment, IHistoryDataResultCallback callback, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.callback = callback;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        RLog.e("ConversationAnonymousFragment", "getHistoryMessages " + errorCode);
        // The downstream callback is optional; without one, only the log entry and the index time
        // reset happen.
        if (callback != null) {
            callback.onResult(null);
        }
        ConversationAnonymousFragment.setIndexMessageTime(fragment, 0L);

    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (callback != null) {
            callback.onResult(ConversationAnonymousFragment.filterMessages(fragment, conversationType, targetId, messages));
        }
        // The index time comes from the first message of the unfiltered list, and only when the
        // fragment wants it saved. An empty or null list, or a refusal, resets it to 0.
        if (messages != null && messages.size() > 0 && ConversationAnonymousFragment.shouldSaveIndexTime(fragment)) {
            ConversationAnonymousFragment.setIndexMessageTime(fragment, messages.get(0).getSentTime());
        } else {
            ConversationAnonymousFragment.setIndexMessageTime(fragment, 0L);
        }
    }
}
