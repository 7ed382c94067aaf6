/*
 * Finds the video view by id, casts it and assigns it to the fragment's mVideoPlayView;
 * findRequiredViewAsType throws if it is missing. unbind clears target first and then nulls the
 * field, so a second call throws.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoPlayView;
import com.tlink.prinerix.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play, "field \'mVideoPlayView\'", AlivcVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayView = null;
  }
}
