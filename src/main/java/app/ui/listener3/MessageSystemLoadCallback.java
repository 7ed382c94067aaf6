/*
 * Handles one page of locally stored system messages: a non-empty page is appended to the
 * fragment's list, the paging markers move to the last message, the load-more footer is settled
 * and the adapter is rebound; an empty or null page ends the refresh and falls back to loading
 * remote messages.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageSystemFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Appends a further page of local messages to the cached list and moves the paging markers
 * forward.
 */
public class MessageSystemLoadCallback extends RongIMClient.ResultCallback<List<Message>> {


    public final MessageSystemFragment fragment;

    public MessageSystemLoadCallback(MessageSystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (fragment.isDestroyed()) return;
        // A failed load keeps what is cached, and shows the error view only when nothing has been
        // loaded yet.
        if (MessageSystemFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showError();
        } else {
            fragment.loadingView.showContent();
        }
        fragment.mRefreshLayout.finishLoadMore(500, false, false);
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;
        if (messages != null && messages.size() > 0) {
            MessageSystemFragment.getMessages(fragment).addAll(messages);
            // The last list element is the last message of this page, so its id and sent time mark
            // where the next request continues.
            MessageSystemFragment.setHistoryOffset(fragment, MessageSystemFragment.getMessages(fragment).get(MessageSystemFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageSystemFragment.setLastMessageTime(fragment, MessageSystemFragment.getMessages(fragment).get(MessageSystemFragment.getMessages(fragment).size() - 1).getSentTime());
            // A page exactly as long as the page size suggests more may follow; a shorter page
            // takes the other finishLoadMore form.
            if (messages.size() == MessageSystemFragment.getPageSize(fragment)) {
                fragment.mRefreshLayout.finishLoadMore(500);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500, true, false);
            }
            if (MessageSystemFragment.getMessages(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            // The adapter is given the whole cached list, not just this page, then redrawn.
            MessageSystemFragment.getAdapter(fragment).setData(MessageSystemFragment.getMessages(fragment));
            MessageSystemFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // No local messages came back, so the refresh ends and remote messages are requested
            // instead.
            fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(false));
            fragment.loadRemoteMessages();
        }
    }
}
