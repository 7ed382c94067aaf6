/*
 * Bridges the refresh layout's load-more gesture to the fragment: each pull-up at the end of the
 * list calls the fragment's loadMore.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MediaListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class MediaLoadMoreListener implements OnLoadMoreListener {

    public final MediaListFragment fragment;

    public MediaLoadMoreListener(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.loadMore();
    }
}
