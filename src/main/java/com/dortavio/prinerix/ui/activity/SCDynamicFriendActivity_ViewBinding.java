/*
 * Binds the friend-feed screen's seven views for ButterKnife. The two-argument constructor looks
 * up each view by resource id under a source view and stores it in a field of the activity.
 * unbind() releases them by nulling those same fields. The one-argument constructor searches the
 * window's decor view, so it only finds the views once the activity's content view has been set.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

public class SCDynamicFriendActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, so a second unbind() call throws instead of passing silently.
   */
  public SCDynamicFriendActivity target;

  @UiThread
  public SCDynamicFriendActivity_ViewBinding(SCDynamicFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCDynamicFriendActivity_ViewBinding(SCDynamicFriendActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another class; the
    // quoted field name goes into that message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // The title id comes from the io.rong.imkit resource class, not the app's own.
    target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.header_panel, "field 'mHeaderPanel'", RelativeLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCDynamicFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mAppBar = null;
    target.mHeaderPanel = null;
    target.mTabBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
