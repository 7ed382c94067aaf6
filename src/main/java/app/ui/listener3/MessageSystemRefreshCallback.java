/*
 * Receives one page of Rong IM messages for the system message page. A page is appended to the
 * fragment's message list, the last message's id and sent time become the paging markers, and then
 * the footer, loading view and adapter are updated. A destroyed fragment stops each path first.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageSystemFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Appends a loaded page to a MessageSystemFragment, then updates its loading view, refresh layout
 * and adapter.
 */
public class MessageSystemRefreshCallback extends RongIMClient.ResultCallback<List<Message>> {

    public final MessageSystemFragment fragment;

    public MessageSystemRefreshCallback(MessageSystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (fragment.isDestroyed()) return;

        // The empty view appears only when no earlier page was loaded; otherwise the messages
        // already shown stay.
        if (MessageSystemFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showEmpty();
        } else {
            fragment.loadingView.showContent();
        }
        // The arguments are delay in ms, success and noMoreData: the load is closed as failed, and
        // the footer is marked as having no more data.
        fragment.mRefreshLayout.finishLoadMore(500,false,true);
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (fragment.isDestroyed()) return;

        if (messages != null && messages.size() > 0) {
            MessageSystemFragment.getMessages(fragment).addAll(messages);
            MessageSystemFragment.setHistoryOffset(fragment,MessageSystemFragment.getMessages(fragment).get(MessageSystemFragment.getMessages(fragment).size() - 1).getMessageId());
            MessageSystemFragment.setLastMessageTime(fragment,MessageSystemFragment.getMessages(fragment).get(MessageSystemFragment.getMessages(fragment).size() - 1).getSentTime());

            // A full page hints that more may follow. With a page size of 20, a 20-message page
            // keeps loading open, while 7 messages set noMoreData.
            if (messages.size() == MessageSystemFragment.getPageSize(fragment)) {
                fragment.mRefreshLayout.finishLoadMore(500);
            } else {
                fragment.mRefreshLayout.finishLoadMore(500,true,true);
            }
        } else {
            fragment.mRefreshLayout.finishLoadMore(500,true,true);
        }
        if (MessageSystemFragment.getMessages(fragment).size() == 0) {
            fragment.loadingView.showEmpty();
        } else {
            fragment.loadingView.showContent();
        }
        MessageSystemFragment.getAdapter(fragment).setData(MessageSystemFragment.getMessages(fragment));
        MessageSystemFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
