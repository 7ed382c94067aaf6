package app.client.ui.fragment.callback;

import com.dortavio.prinerix.ui.fragment.MessageDatingFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more on the dating list calls loadMore, not refreshMessages as pull-to-refresh
 * does.
 */
public class MessageLoadMoreListener implements OnLoadMoreListener {
	final MessageDatingFragment datingFragment;

	public MessageLoadMoreListener(MessageDatingFragment fragment) {
		this.datingFragment = fragment;
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		datingFragment.loadMore();
	}
}
