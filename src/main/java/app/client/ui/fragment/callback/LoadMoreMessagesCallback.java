/*
 * Handles a load-more result for MessageDatingFragment, working on the message list, offset,
 * last-message time and adapter that the fragment shares with its other message callbacks.
 * Messages are appended and the markers move to the last one in the list. An empty or null result
 * hands over to loadRemoteHistory, and an error only settles the views.
 */
package app.client.ui.fragment.callback;

import com.dortavio.prinerix.ui.fragment.MessageDatingFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Appends a further page of dating messages to the cached list and moves the paging markers
 * forward.
 */
public class LoadMoreMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {


    public final MessageDatingFragment fragment;

    public LoadMoreMessagesCallback(MessageDatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        // Once fragment.isDestroyed reports true, a late result leaves the views alone.
        if (fragment.isDestroyed()) return;
        // The error view is shown only when nothing is loaded; otherwise the messages already
        // shown stay.
        if (MessageDatingFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showError();
        } else {
            fragment.loadingView.showContent();
        }
        // Ends load-more after 500 ms, marked failed, with noMoreData left false.
        fragment.mRefreshLayout.finishLoadMore(500, false, false);
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;
        if (messages != null && messages.size() > 0) {
            MessageDatingFragment.getMessages(fragment).addAll(messages);
            // Both paging markers come from the last element of the whole list, not just of this
            // page.
            MessageDatingFragment.setOffset(fragment, MessageDatingFragment.getMessages(fragment).get(MessageDatingFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageDatingFragment.setLastMessageTime(fragment, MessageDatingFragment.getMessages(fragment).get(MessageDatingFragment.getMessages(fragment).size() - 1).getSentTime());
            // Only exactly pageSize messages end load-more plainly. A shorter page, such as 7 with
            // a pageSize of 20, ends it as successful with noMoreData still false.
            if (messages.size() == MessageDatingFragment.getPageSize(fragment)) {
                fragment.mRefreshLayout.finishLoadMore(500);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500, true, false);
            }
            if (MessageDatingFragment.getMessages(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            MessageDatingFragment.getAdapter(fragment).setData(MessageDatingFragment.getMessages(fragment));
            MessageDatingFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // No local messages came back, so loading moves on to loadRemoteHistory.
            fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(false));
            fragment.loadRemoteHistory();
        }
    }
}
