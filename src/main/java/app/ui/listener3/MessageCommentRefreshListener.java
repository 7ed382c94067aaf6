/*
 * Routes the refresh layout's pull-to-refresh gesture to the comment fragment's refreshMessages,
 * the same call the click listener makes but without switching the loading view.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageCommentFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MessageCommentRefreshListener implements OnRefreshListener {
	final MessageCommentFragment commentFragment;

	public MessageCommentRefreshListener(MessageCommentFragment fragment) {
		this.commentFragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		commentFragment.refreshMessages();
	}
}
