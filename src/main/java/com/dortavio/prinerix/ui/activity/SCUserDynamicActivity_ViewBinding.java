/*
 * Binds the dynamic screen's views to SCUserDynamicActivity fields and wires the more button's
 * click. The more button is looked up once, cast to an ImageView for mMoreIv, kept in moreView,
 * and given a UserDynamicMoreClickListener holding both this binding and the activity. unbind
 * clears the activity reference and every bound field, then removes that click listener, and
 * throws if called a second time.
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

import app.ui.listener.UserDynamicMoreClickListener;

public class SCUserDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a second unbind sees null and throws.
   */
  public SCUserDynamicActivity target;

  /**
   * Kept apart from target.mMoreIv so that unbind can still remove its click listener after the
   * activity fields are nulled.
   */
  public View moreView;

  @UiThread
  public SCUserDynamicActivity_ViewBinding(SCUserDynamicActivity target) {
    // The decor view covers the whole window, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCUserDynamicActivity_ViewBinding(final SCUserDynamicActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    View view;
    // The plain view is fetched first so the same instance can be cast into the field and also
    // given the click listener. The description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mMoreIv' and method 'onMore'");
    target.mMoreIv = Utils.castView(view, R.id.iv_more, "field 'mMoreIv'", ImageView.class);
    moreView = view;
    // The listener receives this binding and the activity. The id matches the one named by
    // onMore's annotation.
    view.setOnClickListener(new UserDynamicMoreClickListener(this, target));
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    target.mOnlineIv = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'mOnlineIv'", ImageView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverIv'", ImageView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mTitleRl'", RelativeLayout.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mTopRl'", RelativeLayout.class);
    target.mHeadIvSmall = Utils.findRequiredViewAsType(source, R.id.iv_head_small, "field 'mHeadIvSmall'", ImageView.class);
    target.mNickNameTvSmall = Utils.findRequiredViewAsType(source, R.id.tv_nickname_small, "field 'mNickNameTvSmall'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.header_panel, "field 'mHeaderPanel'", RelativeLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCUserDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.mBackIv = null;
    target.mMoreIv = null;
    target.mHeadIv = null;
    target.mOnlineIv = null;
    target.mCoverIv = null;
    target.mTitleRl = null;
    target.mTopRl = null;
    target.mHeadIvSmall = null;
    target.mNickNameTvSmall = null;
    target.mAppBar = null;
    target.mHeaderPanel = null;
    target.mTabBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the references it holds to this binding and the activity.
    // moreView is still set at this point, because only unbind clears it.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
