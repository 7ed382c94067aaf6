/*
 * Routes the refresh layout's load-more gesture to the comment fragment's dispatchLazyLoad, while
 * pull-to-refresh goes to refreshMessages through a separate listener.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageCommentFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class MessageCommentLoadMoreListener implements OnLoadMoreListener {
	final MessageCommentFragment commentFragment;

	public MessageCommentLoadMoreListener(MessageCommentFragment fragment) {
		this.commentFragment = fragment;
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		commentFragment.dispatchLazyLoad();
	}
}
