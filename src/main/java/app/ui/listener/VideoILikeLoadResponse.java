/*
 * Handles a refresh of the liked-videos list. A successful reply replaces the activity's video
 * list and advances the page counter when a full page arrives. It then updates the refresh header,
 * loading view and adapter. Replies after the activity is destroyed are ignored, and a failure
 * keeps the current list.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.activity.VideoILikeActivity;

import java.util.List;

public class VideoILikeLoadResponse implements IResponse<List<VideoBean>> {

    public final VideoILikeActivity videoILikeActivity;

    public VideoILikeLoadResponse(VideoILikeActivity videoILikeActivity) {
        this.videoILikeActivity = videoILikeActivity;
    }

    @Override
    public void onResponse(String code, String error, List<VideoBean> list) {
        if (videoILikeActivity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(error, "Success")) {
            if (list != null && list.size() > 0) {
                // Clear followed by addAll replaces whatever was shown rather than appending to
                // it.
                VideoILikeActivity.getVideos(videoILikeActivity).clear();
                VideoILikeActivity.getVideos(videoILikeActivity).addAll(list);

                // Example: with a page size of 10, 10 videos increment the page and end the
                // refresh normally, leaving more to load, while 4 videos end it with no more data.
                if (list.size() == VideoILikeActivity.getPageSize(videoILikeActivity)) {
                    VideoILikeActivity.getAndIncrementPage(videoILikeActivity);
                    videoILikeActivity.mRefreshLayout.finishRefresh(500);
                } else {
                    videoILikeActivity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                // A null or empty success result empties the list, so the empty view is shown.
                VideoILikeActivity.getVideos(videoILikeActivity).clear();
                videoILikeActivity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }

            if (VideoILikeActivity.getVideos(videoILikeActivity).size() == 0) {
                videoILikeActivity.loadingView.showEmpty();
            } else {
                videoILikeActivity.loadingView.showContent();
            }

            VideoILikeActivity.getAdapter(videoILikeActivity).setData(VideoILikeActivity.getVideos(videoILikeActivity));
            VideoILikeActivity.getAdapter(videoILikeActivity).notifyDataSetChanged();
        } else {
            if (VideoILikeActivity.getVideos(videoILikeActivity).size() == 0) {
                videoILikeActivity.loadingView.showEmpty();
            } else {
                videoILikeActivity.loadingView.showContent();
            }
            // Failure ends the refresh as unsuccessful without no-more-data, and the page counter
            // and list stay as they were.
            videoILikeActivity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
