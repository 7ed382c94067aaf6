/*
 * Answers a load-more gesture on the visit list without fetching anything. It ends the refresh
 * layout's refresh after 500 ms, reported as successful, with true passed as the third argument.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageVisitFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class VisitLoadMoreListener implements OnLoadMoreListener {
    public final MessageVisitFragment fragment;

    public VisitLoadMoreListener(MessageVisitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        this.fragment.mRefreshLayout.finishRefresh(500, true, (Boolean) true);
    }
}
