/*
 * Receives one page of older messages and appends it to the fragment's list. It then moves the
 * paging cursor to the last message and updates the load-more state and the empty or content view.
 * Both handlers return at once if the fragment is already destroyed, so no views are touched after
 * teardown.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageTouchFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class MessageTouchLoadCallback extends RongIMClient.ResultCallback<List<Message>> {

    public final MessageTouchFragment fragment;

    public MessageTouchLoadCallback(MessageTouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (fragment.isDestroyed()) return;

        // On error, the view depends only on what was loaded before, and load-more is finished as
        // failed.
        if (MessageTouchFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showEmpty();
        } else {
            fragment.loadingView.showContent();
        }
        fragment.mRefreshLayout.finishLoadMore(500,false,true);
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;

        if (messages != null && messages.size() > 0) {
            MessageTouchFragment.getMessages(fragment).addAll(messages);
            // The next query starts from the id and sent time of the last message in the whole
            // accumulated list.
            MessageTouchFragment.setHistoryOffset(fragment,MessageTouchFragment.getMessages(fragment).get(MessageTouchFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageTouchFragment.setLastMessageTime(fragment,MessageTouchFragment.getMessages(fragment).get(MessageTouchFragment.getMessages(fragment).size() - 1).getSentTime());

            // A full page means more may follow. A short page, such as 13 of 20, ends load-more
            // with no more data, as does an empty or null page.
            if (messages.size() == MessageTouchFragment.getPageSize(fragment)) {
                fragment.mRefreshLayout.finishLoadMore(500);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500,true,true);
            }
        } else {
            fragment.mRefreshLayout.finishLoadMore(500,true,true);
        }
        if (MessageTouchFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showEmpty();
        } else {
            fragment.loadingView.showContent();
        }
        // The adapter is given the whole accumulated list, then redrawn.
        MessageTouchFragment.getAdapter(fragment).setData(MessageTouchFragment.getMessages(fragment));
        MessageTouchFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
