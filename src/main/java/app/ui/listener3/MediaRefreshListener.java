/*
 * Pull-to-refresh hook for the media list: each refresh gesture calls the fragment's refreshData,
 * and the refresh layout argument is not used.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MediaListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MediaRefreshListener implements OnRefreshListener {
    public final MediaListFragment fragment;

    public MediaRefreshListener(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refreshData();
    }
}
