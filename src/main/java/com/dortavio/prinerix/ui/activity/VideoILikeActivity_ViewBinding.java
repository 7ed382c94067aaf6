/*
 * Connects the back button, refresh layout and video list of VideoILikeActivity to its fields, and
 * resets them on unbind. The lookups fail with IllegalStateException if a view is missing or has
 * the wrong class.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

public class VideoILikeActivity_ViewBinding implements Unbinder {
  public VideoILikeActivity activity;

  @UiThread
  public VideoILikeActivity_ViewBinding(VideoILikeActivity activity) {
    // Views are looked up under the window decor view, so the content view must be set first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VideoILikeActivity_ViewBinding(VideoILikeActivity activity, View source) {
    this.activity = activity;

    activity.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    activity.mVideoRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mVideoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoILikeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first so that a second unbind call throws rather than repeating the
    // cleanup.
    this.activity = null;

    activity.mBackIv = null;
    activity.mRefreshLayout = null;
    activity.mVideoRv = null;
  }
}
