/*
 * Finds the refresh layout and the danmaku view by id and assigns them to the fragment;
 * findRequiredViewAsType throws if either is missing or of another type. unbind clears target
 * first and then nulls both fields, so calling it twice throws IllegalStateException.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

public class RadarListFragment_ViewBinding implements Unbinder {
  public RadarListFragment target;

  @UiThread
  public RadarListFragment_ViewBinding(RadarListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field \'mRefreshLayout\'", RefreshLayout.class);
    target.mDanMuContainerRoom = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field \'mDanMuContainerRoom\'", DanMuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mDanMuContainerRoom = null;
  }
}
