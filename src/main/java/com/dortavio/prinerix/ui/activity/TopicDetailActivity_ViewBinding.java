/*
 * Binds TopicDetailActivity's eleven view fields by id and attaches a click listener to the join
 * view, then reverses both in unbind. The join view is also kept in its own field, so its listener
 * can still be removed after the activity's fields are nulled. The one-argument constructor uses
 * the activity window's decor view as the root to search.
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

import app.ui.listener.TopicJoinClickListener;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  public TopicDetailActivity target;

  /**
   * Separate from target.mJoinTv because unbind nulls the activity field before it detaches the
   * listener.
   */
  public View viewJoin;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // Found as a plain View first so the same reference can be cast into the field, stored in
    // viewJoin and given the listener; a missing id fails with a message naming both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mJoinTv' and method 'onJoin'");
    target.mJoinTv = Utils.castView(view, R.id.tv_join, "field 'mJoinTv'", TextView.class);
    viewJoin = view;
    // The listener gets both this binding and the activity; it is removed again in unbind.
    view.setOnClickListener(new TopicJoinClickListener(this, target));
    // The title id comes from io.rong.imkit's R class rather than the app's, so the layout must
    // contain a view with that library id.
    target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTagTv'", TextView.class);
    target.mImageTv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mImageTv'", ImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.header_panel, "field 'mHeaderPanel'", RelativeLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mJoinTv = null;
    target.mTitleTv = null;
    target.mTagTv = null;
    target.mImageTv = null;
    target.mDescTv = null;
    target.mAppBar = null;
    target.mHeaderPanel = null;
    target.mTabBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // viewJoin is still set here, which lets the join listener be removed even though every
    // activity field is already null.
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
