/*
 * Answers a load-more pull on the radar list by ending it after 50 ms, as successful with no more
 * data; no posts are requested.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.RadarListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class RadarLoadMoreListener implements OnLoadMoreListener {

    public final RadarListFragment fragment;

    public RadarLoadMoreListener(RadarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.mRefreshLayout.finishLoadMore(50, true, true);
    }
}
