/*
 * Binds RadarFragment's annotated fields and click handlers to views found in the inflated layout.
 * It keeps the three clickable views so that unbind can detach their listeners. findRequiredView
 * throws when an id is missing, and the description string goes into that error. Each listener
 * receives both this binding and the target.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.ui.view.NoScrollViewPager;
import com.tlink.prinerix.R;

import app.ui.listener3.RadarChatClickListener;
import app.ui.listener3.RadarMyPostClickListener;
import app.ui.listener3.RadarPublishClickListener;

public class RadarFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which makes a second unbind throw.
   */
  public RadarFragment target;

  public View chatView;

  public View myPostView;

  public View publishView;

  @UiThread
  public RadarFragment_ViewBinding(RadarFragment target, View source) {
    this.target = target;

    View view;
    // The publish view is looked up once, kept in view for the listener, and cast to ImageView for
    // the field.
    target.mPublishIv = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_publish, "field \'mPublishIv\' and method \'onPublish\'"), R.id.iv_publish, "field \'mPublishIv\'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new RadarPublishClickListener(this,target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field \'mTabLayout\'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field \'mViewPager\'", NoScrollViewPager.class);
    target.mPostChatRv = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field \'mPostChatRv\'", RecyclerView.class);
    target.mMsgNumRtv = Utils.findRequiredViewAsType(source, R.id.rtv_chat_unread_num, "field \'mMsgNumRtv\'", MsgView.class);
    // view is reused; these two views back click handlers only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_my_speech, "method \'onMyPost\'");
    myPostView = view;
    view.setOnClickListener(new RadarMyPostClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_chat, "method \'onChat\'");
    chatView = view;
    view.setOnClickListener(new RadarChatClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarFragment target = this.target;
    // Because target is cleared before the fields, a repeat call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishIv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPostChatRv = null;
    target.mMsgNumRtv = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    publishView.setOnClickListener(null);
    publishView = null;
    myPostView.setOnClickListener(null);
    myPostView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
