/*
 * Turns a pull-to-refresh gesture on the refresh layout into a reload of the discover fragment's
 * first page, the same call the filter click listener makes.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DiscoverRefreshListener implements OnRefreshListener {
	final DiscoverFragment discoverFragment;

	public DiscoverRefreshListener(DiscoverFragment fragment) {
		this.discoverFragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		discoverFragment.reloadFirstPage();
	}
}
