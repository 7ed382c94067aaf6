/*
 * Receives the first page of local Rong IM messages for the touch message page. Besides setting
 * the paging markers, it closes the refresh header and updates the loading view and adapter. A
 * destroyed fragment stops both paths first.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageTouchFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * First load of messages. A non-empty result replaces the cached list; an empty one clears
 * it and falls back to loadRemoteMessages.
 */
public class TouchReloadCallback extends RongIMClient.ResultCallback<List<Message>> {


    public final MessageTouchFragment fragment;

    public TouchReloadCallback(MessageTouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (fragment.isDestroyed()) return;
        // The error view shows only when nothing was loaded before, so cached messages stay
        // visible after a failed refresh.
        if (MessageTouchFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showError();
        } else {
            fragment.loadingView.showContent();
        }
        // The refresh is closed as failed with noMoreData false, so pulling again tries once more.
        fragment.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;
        if (messages != null && messages.size() > 0) {
            // Clearing first makes a reload replace the cached list rather than append a second
            // copy of the newest page.
            MessageTouchFragment.getMessages(fragment).clear();
            MessageTouchFragment.getMessages(fragment).addAll(messages);
            // The markers come from the list's last message: for 20 messages, the 20th one's id
            // and sent time are kept.
            MessageTouchFragment.setHistoryOffset(fragment, MessageTouchFragment.getMessages(fragment).get(MessageTouchFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageTouchFragment.setLastMessageTime(fragment, MessageTouchFragment.getMessages(fragment).get(MessageTouchFragment.getMessages(fragment).size() - 1).getSentTime());
            if (messages.size() == MessageTouchFragment.getPageSize(fragment)) {
                fragment.mRefreshLayout.finishRefresh(500);
            } else {
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(false));
            }
            if (MessageTouchFragment.getMessages(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
            MessageTouchFragment.getAdapter(fragment).setData(MessageTouchFragment.getMessages(fragment));
            MessageTouchFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            // The list is cleared even on an empty result, so earlier messages are not kept once
            // local history comes back empty.
            MessageTouchFragment.getMessages(fragment).clear();
            fragment.loadRemoteMessages();
        }
    }
}
