/*
 * Forwards a pull-to-refresh on the visit screen's refresh layout to the fragment's
 * dispatchLazyLoad, which does the reloading.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageVisitFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class VisitRefreshListener implements OnRefreshListener {
    public final MessageVisitFragment fragment;

    public VisitRefreshListener(MessageVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        this.fragment.dispatchLazyLoad();
    }
}
