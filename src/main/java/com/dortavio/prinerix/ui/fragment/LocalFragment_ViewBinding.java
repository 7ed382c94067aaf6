/*
 * Binds LocalFragment's video player view from its layout and clears it on unbind. The lookup
 * fails if video_play is missing or is not an AlivcVideoPlayView. unbind throws when called a
 * second time.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoPlayView;
import com.tlink.prinerix.R;

public class LocalFragment_ViewBinding implements Unbinder {
  public LocalFragment target;

  @UiThread
  public LocalFragment_ViewBinding(LocalFragment target, View source) {
    this.target = target;

    target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'mVideoPlayView'", AlivcVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayView = null;
  }
}
