/*
 * Receives a page of conversations for the list fragment and stores it, updating the adapter and
 * unread count, or marks the empty state when nothing came back. Either way it reports the
 * fragment's stored conversations through onFinishLoadConversationList and then settles the
 * refresh layout. A pull-to-refresh just stops refreshing, while a load-more finishes loading.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.common.RLog;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationListLoadCallback implements IHistoryDataResultCallback<List<Conversation>> {
	public final ConversationListFragmentEx fragment;
	/**
	 * True when this callback serves a load-more request rather than a refresh; it selects which
	 * refresh-layout calls run.
	 */
	public final boolean isLoadMore;

	public ConversationListLoadCallback(ConversationListFragmentEx fragment, boolean isLoadMore) {
		this.fragment = fragment;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onResult(List<Conversation> data) {
		if (data != null && data.size() > 0) {
			ConversationListFragmentEx.setConversations(fragment, data);
			RLog.d(ConversationListFragmentEx.TAG, "getConversationList : listSize = " + data.size());
			ConversationListFragmentEx.getAdapter(fragment).notifyDataSetChanged();
			fragment.onUnreadCountChanged();
			ConversationListFragmentEx.setLastLoadTime(fragment, ConversationListFragmentEx.getLastLoadTime(fragment));
		} else {
			// A null or empty result leaves the previously stored conversations in place.
			ConversationListFragmentEx.setEmptyState(fragment, true);
		}

		fragment.onFinishLoadConversationList(ConversationListFragmentEx.getConversations(fragment));
		// For load-more, every branch calls setLoadMoreFinish(false), and only an empty non-null
		// result also disables further loading. For example, with a page size of 20, a result of
		// 20 takes the second branch, 0 takes the third and 25 falls to the last.
		if (!isLoadMore) {
			ConversationListFragmentEx.getRefreshLayout(fragment).setRefreshing(false);
		} else if (data == null) {
			ConversationListFragmentEx.getRefreshLayout(fragment).setLoadMoreFinish(false);
		} else if (data.size() > 0 && data.size() <= ConversationListFragmentEx.getPageSize(fragment)) {
			ConversationListFragmentEx.getRefreshLayout(fragment).setLoadMoreFinish(false);
		} else if (data.size() == 0) {
			ConversationListFragmentEx.getRefreshLayout(fragment).setLoadMoreFinish(false);
			ConversationListFragmentEx.getRefreshLayout(fragment).setCanLoading(false);
		} else {
			ConversationListFragmentEx.getRefreshLayout(fragment).setLoadMoreFinish(false);
		}
	}

	@Override
	public void onError() {
		RLog.e(ConversationListFragmentEx.TAG, "getConversationList Error");
		fragment.onFinishLoadConversationList(ConversationListFragmentEx.getConversations(fragment));
		ConversationListFragmentEx.setEmptyState(fragment, true);
		ConversationListFragmentEx.getRefreshLayout(fragment).setLoadMoreFinish(false);
	}
}
