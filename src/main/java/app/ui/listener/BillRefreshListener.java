/*
 * Passes the refresh layout's pull-to-refresh gesture on to the bill screen's own refresh, which
 * reloads the data; the layout that fired it is not used.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.BillActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BillRefreshListener implements OnRefreshListener {
    public final BillActivity activity;

    public BillRefreshListener(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.refresh();
    }
}
