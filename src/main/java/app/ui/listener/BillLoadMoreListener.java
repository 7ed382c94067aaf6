/*
 * Passes the refresh layout's load-more gesture on to the bill screen's own loadMore, which does
 * the paging; the layout that fired it is not used.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.BillActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class BillLoadMoreListener implements OnLoadMoreListener {
    public final BillActivity activity;

    public BillLoadMoreListener(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        activity.loadMore();
    }
}
