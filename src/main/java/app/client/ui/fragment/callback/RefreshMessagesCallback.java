/*
 * Handles the refresh result for MessageDatingFragment, using the same message list, offset,
 * last-message time and adapter as the load-more and remote-history callbacks. A non-empty result
 * resets the paging markers from its last message and ends pull-to-refresh. An error only ends the
 * refresh as failed.
 */
package app.client.ui.fragment.callback;

import com.dortavio.prinerix.ui.fragment.MessageDatingFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * First load of dating messages. A non-empty result replaces the cached list; an empty one clears
 * it and falls back to loadRemoteHistory.
 */
public class RefreshMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {


    public final MessageDatingFragment fragment;

    public RefreshMessagesCallback(MessageDatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (fragment.isDestroyed()) return;
        // On failure, an already loaded list stays visible; only an empty list shows the error
        // view.
        if (MessageDatingFragment.getMessages(fragment).size() == 0) {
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
            // clear must come before addAll. Without it, a second refresh would show each message
            // twice.
            MessageDatingFragment.getMessages(fragment).clear();
            MessageDatingFragment.getMessages(fragment).addAll(messages);
            // The offset and last-message time are taken from the last message of the new list, so
            // the fragment's paging markers start over from this refresh.
            MessageDatingFragment.setOffset(fragment, MessageDatingFragment.getMessages(fragment).get(MessageDatingFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageDatingFragment.setLastMessageTime(fragment, MessageDatingFragment.getMessages(fragment).get(MessageDatingFragment.getMessages(fragment).size() - 1).getSentTime());
            // Exactly pageSize messages end the refresh plainly. Fewer, such as 5 with a pageSize
            // of 20, end it as successful with noMoreData false.
            if (messages.size() == MessageDatingFragment.getPageSize(fragment)) {
                fragment.mRefreshLayout.finishRefresh(500);
            } else {
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(false));
            }
            if (MessageDatingFragment.getMessages(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            MessageDatingFragment.getAdapter(fragment).setData(MessageDatingFragment.getMessages(fragment));
            MessageDatingFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // The list is emptied before loadRemoteHistory takes over; the refresh gesture is not
            // finished in this branch.
            MessageDatingFragment.getMessages(fragment).clear();
            fragment.loadRemoteHistory();
        }
    }
}
