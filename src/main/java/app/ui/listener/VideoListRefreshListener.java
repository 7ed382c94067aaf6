/*
 * Of the video list's data events, only refresh has an effect: it calls
 * VideoListActivity.playVideos. Load-more and load-finished events are ignored.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.VideoListActivity;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

public class VideoListRefreshListener implements AlivcVideoListView.OnRefreshDataListener {
    public final VideoListActivity activity;

    public VideoListRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onLoadFinished(int size, boolean haveMoreData) {
    }

    @Override
    public void onRefresh() {
        this.activity.playVideos();
    }
}
