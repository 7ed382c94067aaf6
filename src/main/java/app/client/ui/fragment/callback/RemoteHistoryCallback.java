/*
 * Handles remote-history results for MessageDatingFragment, the step the refresh and load-more
 * callbacks move to when they get no messages. Results are appended to the shared list, the paging
 * markers move to its last message, and load-more ends. Unlike the other two callbacks, an empty
 * result here ends load-more with noMoreData set, and every success redraws the views.
 */
package app.client.ui.fragment.callback;

import com.dortavio.prinerix.ui.fragment.MessageDatingFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class RemoteHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {

    public final MessageDatingFragment fragment;

    public RemoteHistoryCallback(MessageDatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (fragment.isDestroyed()) return;
        if (MessageDatingFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showError();
        } else {
            fragment.loadingView.showContent();
        }
        // An error ends load-more as failed, with noMoreData left false.
        fragment.mRefreshLayout.finishLoadMore(500, false, false);
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;
        if (messages != null && messages.size() > 0) {
            MessageDatingFragment.getMessages(fragment).addAll(messages);
            MessageDatingFragment.setOffset(fragment, MessageDatingFragment.getMessages(fragment).get(MessageDatingFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageDatingFragment.setLastMessageTime(fragment, MessageDatingFragment.getMessages(fragment).get(MessageDatingFragment.getMessages(fragment).size() - 1).getSentTime());
            // Only a full page leaves load-more open. A short page, such as 3 with a pageSize of
            // 20, sets noMoreData.
            if (messages.size() == MessageDatingFragment.getPageSize(fragment)) {
                fragment.mRefreshLayout.finishLoadMore(500);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500, true, true);
            }
        } else {
            // No remote messages either, so load-more ends with noMoreData set.
            fragment.mRefreshLayout.finishLoadMore(500, true, true);
        }
        // This check sits outside the if, so an empty remote result on an empty list still shows
        // the error view.
        if (MessageDatingFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showError();
        } else {
            fragment.loadingView.showContent();
        }
        MessageDatingFragment.getAdapter(fragment).setData(MessageDatingFragment.getMessages(fragment));
        MessageDatingFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
