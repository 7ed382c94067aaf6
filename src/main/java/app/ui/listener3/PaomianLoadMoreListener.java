/*
 * Answers a load-more gesture on the Paomian list without loading anything. finishLoadMore ends
 * the load after a 500 ms delay, marks it successful and flags that no more data remains.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class PaomianLoadMoreListener implements OnLoadMoreListener {
	public final PaomianFragment fragment;

	public PaomianLoadMoreListener(PaomianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		fragment.mRefreshLayout.finishLoadMore(500, true, true);
	}
}
