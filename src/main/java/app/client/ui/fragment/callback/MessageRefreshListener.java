package app.client.ui.fragment.callback;

import com.dortavio.prinerix.ui.fragment.MessageDatingFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh reloads the dating messages without showing the loading view, unlike the click handler.
 */
public class MessageRefreshListener implements OnRefreshListener {
	final MessageDatingFragment datingFragment;

	public MessageRefreshListener(MessageDatingFragment fragment) {
		this.datingFragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		datingFragment.refreshMessages();
	}
}
