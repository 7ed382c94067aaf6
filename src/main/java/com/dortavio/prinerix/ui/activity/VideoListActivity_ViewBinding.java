/*
 * Connects the back button and the video play view of VideoListActivity to its fields and resets
 * them on unbind. A missing or mistyped view throws during construction.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoPlayView;
import com.tlink.prinerix.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  public VideoListActivity activity;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity activity) {
    // The lookup root is the window decor view, which requires setContentView to have run.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity activity, View source) {
    this.activity = activity;

    activity.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    activity.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'mVideoPlayView'", AlivcVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before the fields makes a repeated unbind throw instead of running
    // twice.
    this.activity = null;

    activity.mBackIv = null;
    activity.mVideoPlayView = null;
  }
}
