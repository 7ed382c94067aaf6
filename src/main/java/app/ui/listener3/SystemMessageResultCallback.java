/*
 * Receives system messages read from the local IM store and loads them into the system message
 * fragment. A null or empty result clears the fragment's list and hands over to
 * loadRemoteMessages. Otherwise the list is replaced, the last message's id and sent time become
 * the history offset and last message time, the refresh layout is finished, and the adapter is
 * refreshed. Replies that arrive after the fragment is destroyed are dropped.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageSystemFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class SystemMessageResultCallback extends RongIMClient.ResultCallback<List<Message>> {
	final MessageSystemFragment systemFragment;

	public SystemMessageResultCallback(MessageSystemFragment fragment) {
		this.systemFragment = fragment;
	}

	@Override
	public void onSuccess(List<Message> messages) {
		if (systemFragment.isDestroyed()) return;

		if (messages == null || messages.size() <= 0) {
			// Nothing stored locally: fetch from the server instead
			MessageSystemFragment.getMessages(systemFragment).clear();
			systemFragment.loadRemoteMessages();
		}
		else {
			MessageSystemFragment.getMessages(systemFragment).clear();
			MessageSystemFragment.getMessages(systemFragment).addAll(messages);
			MessageSystemFragment.setHistoryOffset(
					systemFragment,
					MessageSystemFragment.getMessages(systemFragment).get(MessageSystemFragment
							.getMessages(systemFragment).size() - 1).getMessageId());
			MessageSystemFragment.setLastMessageTime(systemFragment,
					MessageSystemFragment.getMessages(systemFragment).get(MessageSystemFragment
							.getMessages(systemFragment).size() - 1).getSentTime());
			// A full page, with size equal to the page size, finishes as a refresh. A shorter page
			// finishes load-more with success true and the third argument false; for example, page
			// size 20 with 7 messages takes the load-more branch.
			if (messages.size() == MessageSystemFragment.getPageSize(systemFragment)) {
				systemFragment.mRefreshLayout.finishRefresh(500);
			}
			else {
				systemFragment.mRefreshLayout.finishLoadMore(500, true, false);
			}
			if (MessageSystemFragment.getMessages(systemFragment).size() == 0) {
				systemFragment.loadingView.showEmpty();
			}
			else {
				systemFragment.loadingView.showContent();
			}
			MessageSystemFragment.getAdapter(systemFragment).setData(MessageSystemFragment.getMessages(systemFragment));
			MessageSystemFragment.getAdapter(systemFragment).notifyDataSetChanged();
		}
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
		if (systemFragment.isDestroyed()) return;

		if (MessageSystemFragment.getMessages(systemFragment).size() == 0) {
			systemFragment.loadingView.showEmpty();
		}
		else {
			systemFragment.loadingView.showContent();
		}
		// An error still closes load-more, with success false.
		systemFragment.mRefreshLayout.finishLoadMore(500, false, false);
	}
}
