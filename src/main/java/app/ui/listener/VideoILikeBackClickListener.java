/*
 * Click handler for the liked videos screen that closes it by finishing the held activity, just as
 * a back action would.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.VideoILikeActivity;

public class VideoILikeBackClickListener implements View.OnClickListener {
  public final VideoILikeActivity activity;

  public VideoILikeBackClickListener(VideoILikeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
