/*
 * Retry handler for liked videos: it shows the loading state first, then has the activity reload
 * from loadFirstPage.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.VideoILikeActivity;

public class VideoILikeRetryClickListener implements View.OnClickListener {
  public final VideoILikeActivity activity;

  public VideoILikeRetryClickListener(VideoILikeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loadingView.showLoading();
    activity.loadFirstPage();
  }
}
