/*
 * Connects HomeFragment's four view fields and its message and publish click areas to the views of
 * its layout. Each click handler is a listener object that receives both this binding and the
 * fragment. The two clickable views are kept so unbind can remove their listeners.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.tlink.prinerix.R;

import app.ui.listener3.HomeMessageClickListener;
import app.ui.listener3.HomePublishClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  public View messageView;
  public View publishView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mContentView'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_slide, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
    target.mMsgNumRtv = Utils.findRequiredViewAsType(source, R.id.rtv_msg_num, "field 'mMsgNumRtv'", MsgView.class);
    // A required lookup fails with the quoted description if rl_message is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onMessage'");
    messageView = view;
    view.setOnClickListener(new HomeMessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onPublish'");
    publishView = view;
    view.setOnClickListener(new HomePublishClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above, instead of detaching listeners
    // from views already cleared.
    this.target = null;

    target.mContentView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMsgNumRtv = null;

    messageView.setOnClickListener(null);
    messageView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
