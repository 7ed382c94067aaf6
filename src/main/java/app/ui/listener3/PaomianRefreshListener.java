/*
 * Turns a pull-to-refresh on the Paomian list into a call to loadBottles. This listener does not
 * itself stop the refresh indicator.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class PaomianRefreshListener implements OnRefreshListener {
	public final PaomianFragment fragment;

	public PaomianRefreshListener(PaomianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		fragment.loadBottles();
	}
}
