/*
 * Binds TopicActivity's three view fields by id from a view tree and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as that tree.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

public class TopicActivity_ViewBinding implements Unbinder {
  public TopicActivity target;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has the wrong
    // type, naming the field in its message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mTopicRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mTopicRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRefreshLayout = null;
    target.mTopicRv = null;
  }
}
