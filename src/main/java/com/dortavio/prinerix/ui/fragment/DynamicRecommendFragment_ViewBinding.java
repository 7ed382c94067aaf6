/*
 * Binds the four views of a DynamicRecommendFragment layout to its fields and clears them again
 * later. The constructor looks up each view by id in the given root and fails if one is missing or
 * has the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

public class DynamicRecommendFragment_ViewBinding implements Unbinder {
  public DynamicRecommendFragment target;

  @UiThread
  public DynamicRecommendFragment_ViewBinding(DynamicRecommendFragment target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.topicRv = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'topicRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicRecommendFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.topicRv = null;
  }
}
