/*
 * Each pull-to-refresh gesture on the radar list calls the fragment's loadPosts; nothing else
 * happens here.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.RadarListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RadarRefreshListener implements OnRefreshListener {

    public final RadarListFragment fragment;

    public RadarRefreshListener(RadarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadPosts();
    }
}
