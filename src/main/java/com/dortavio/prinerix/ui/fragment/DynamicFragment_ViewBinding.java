/*
 * Binds the views of a DynamicFragment layout to the fragment's fields and wires the publish
 * button and the all-topics area to listener objects, then undoes all of it in unbind. The
 * constructor must run before unbind, and unbind works once per binding.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.ui.view.NoScrollViewPager;
import com.tlink.prinerix.R;

import app.ui.listener3.DynamicAllTopicClickListener;
import app.ui.listener3.DynamicPublishClickListener;

public class DynamicFragment_ViewBinding implements Unbinder {
  public DynamicFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on; allTopicView
   * serves the same purpose for the topics area.
   */
  public View publishButton;

  public View allTopicView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'mPublishBtn'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", NoScrollViewPager.class);
    // The two click listeners receive both this binding and the fragment, so they can call into
    // the fragment for each tap.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onPublish'");
    publishButton = view;
    view.setOnClickListener(new DynamicPublishClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_all_topic, "method 'onAllTopic'");
    allTopicView = view;
    view.setOnClickListener(new DynamicAllTopicClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishBtn = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    publishButton.setOnClickListener(null);
    publishButton = null;
    allTopicView.setOnClickListener(null);
    allTopicView = null;
  }
}
