/*
 * Handles a swipe-to-refresh gesture. When the list view has a refresh listener, it sets the
 * loading flag, copies it to the recycler view and then calls that listener's onRefresh; without a
 * refresh listener nothing happens.
 */
package prinerix.alivideo.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AlivcVideoListView videoList;

    public VideoRefreshListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onRefresh() {
        if (AlivcVideoListView.getRefreshListener(videoList) != null) {
            AlivcVideoListView.setLoadingFlag(videoList, true);
            // The recycler view is given the flag just set, so it sees the loading state before
            // the refresh begins.
            AlivcVideoListView.getRecyclerView(videoList).setLoading(AlivcVideoListView.isLoading(videoList));
            AlivcVideoListView.getRefreshListener(videoList).onRefresh();
        }
    }
}
