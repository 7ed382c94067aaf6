/*
 * Handles a further page of local comment messages. New messages are appended to the fragment's
 * list, the last one becomes the paging cursor, and the load-more animation ends. An empty page
 * ends the refresh and falls back to loadRemoteHistory.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageCommentFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class MessageCommentPageCallback extends RongIMClient.ResultCallback<List<Message>> {


    public final MessageCommentFragment fragment;

    public MessageCommentPageCallback(MessageCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (fragment.isDestroyed()) return;
        if (MessageCommentFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showError();
        } else {
            fragment.loadingView.showContent();
        }
        // A failure ends load-more as failed without marking that there is no more data, and the
        // messages already shown are kept.
        fragment.mRefreshLayout.finishLoadMore(500, false, false);
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;
        if (messages != null && messages.size() > 0) {
            // Appending keeps earlier pages, and the cursor then moves to the last element of the
            // grown list.
            MessageCommentFragment.getMessages(fragment).addAll(messages);
            MessageCommentFragment.setStartIndex(fragment, MessageCommentFragment.getMessages(fragment).get(MessageCommentFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageCommentFragment.setOldestMessageId(fragment, MessageCommentFragment.getMessages(fragment).get(MessageCommentFragment.getMessages(fragment).size() - 1).getSentTime());
            // A page of exactly getPageCount messages ends load-more with the default call; any
            // other size ends it with success true and no-more-data false.
            if (messages.size() == MessageCommentFragment.getPageCount(fragment)) {
                fragment.mRefreshLayout.finishLoadMore(500);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500, true, false);
            }
            if (MessageCommentFragment.getMessages(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            MessageCommentFragment.getAdapter(fragment).setData(MessageCommentFragment.getMessages(fragment));
            MessageCommentFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // An empty page ends the refresh animation, not the load-more one, before it fetches
            // the remote history.
            fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(false));
            fragment.loadRemoteHistory();
        }
    }
}
