/*
 * Consumes one page of liked videos: it appends the page to the activity's list, advances the page
 * when the page is full, and updates the loading view and adapter.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.activity.VideoILikeActivity;

import java.util.List;

public class VideoILikeResponse implements IResponse<List<VideoBean>> {
  public final VideoILikeActivity activity;
  public VideoILikeResponse(VideoILikeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String result, String msg, List<VideoBean> data) {
    // Returns at once if the activity is destroyed, so no view is touched after teardown.
    if (activity.isActivityDestroyed()) return;
    if (TextUtils.equals("OK", result) && TextUtils.equals("Success", msg)) {
      if (data != null && data.size() > 0) {
        VideoILikeActivity.getVideos(activity).addAll(data);
        // With a page size of 10, exactly 10 results advance the page and leave load-more open; 4
        // results, or none, end it with no more data.
        if (data.size() == VideoILikeActivity.getPageSize(activity)) {
          VideoILikeActivity.getAndIncrementPage(activity);
          activity.mRefreshLayout.finishLoadMore(500);
        } else {
          activity.mRefreshLayout.finishLoadMore(500, true, true);
        }
      } else {
        activity.mRefreshLayout.finishLoadMore(500, true, true);
      }
      // The empty view depends on the accumulated list, so an empty later page still shows the
      // earlier content.
      if (VideoILikeActivity.getVideos(activity).size() == 0) {
        activity.loadingView.showEmpty();
      } else {
        activity.loadingView.showContent();
      }
      VideoILikeActivity.getAdapter(activity).setData(VideoILikeActivity.getVideos(activity));
      VideoILikeActivity.getAdapter(activity).notifyDataSetChanged();
    }
    else {
      if (VideoILikeActivity.getVideos(activity).size() == 0) {
        activity.loadingView.showEmpty();
      } else {
        activity.loadingView.showContent();
      }
      // On failure the existing items stay and load-more ends as unsuccessful without the
      // no-more-data flag, which leaves paging open for another try.
      activity.mRefreshLayout.finishLoadMore(500, false, false);
    }
  }
}
