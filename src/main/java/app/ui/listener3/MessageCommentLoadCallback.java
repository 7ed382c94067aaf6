/*
 * Handles the first page of locally stored comment messages. It replaces the fragment's message
 * list, records the last message's id and sent time as the paging cursor, updates the adapter and
 * ends the refresh. An empty local result clears the list and falls back to loadRemoteHistory.
 * Results that arrive after the fragment is destroyed are ignored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageCommentFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class MessageCommentLoadCallback extends RongIMClient.ResultCallback<List<Message>> {


    public final MessageCommentFragment fragment;

    public MessageCommentLoadCallback(MessageCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (fragment.isDestroyed()) return;
        // On error the messages already shown stay visible, and the error view shows only when the
        // list is empty. The refresh ends as failed, with more data still allowed.
        if (MessageCommentFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showError();
        } else {
            fragment.loadingView.showContent();
        }
        fragment.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;
        if (messages != null && messages.size() > 0) {
            MessageCommentFragment.getMessages(fragment).clear();
            MessageCommentFragment.getMessages(fragment).addAll(messages);
            // The last message in the list is the paging cursor: its id goes to setStartIndex and
            // its sent time goes to setOldestMessageId.
            MessageCommentFragment.setStartIndex(fragment, MessageCommentFragment.getMessages(fragment).get(MessageCommentFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageCommentFragment.setOldestMessageId(fragment, MessageCommentFragment.getMessages(fragment).get(MessageCommentFragment.getMessages(fragment).size() - 1).getSentTime());
            // A page exactly getPageCount long ends the refresh with the one-argument call. Any
            // other size ends it through the three-argument call, with success true and noMoreData
            // false.
            if (messages.size() == MessageCommentFragment.getPageCount(fragment)) {
                fragment.mRefreshLayout.finishRefresh(500);
            } else {
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(false));
            }
            if (MessageCommentFragment.getMessages(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            MessageCommentFragment.getAdapter(fragment).setData(MessageCommentFragment.getMessages(fragment));
            MessageCommentFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            MessageCommentFragment.getMessages(fragment).clear();
            fragment.loadRemoteHistory();
        }
    }
}
