/*
 * Binds PropsMineActivity's back image, title, refresh layout and list from a view tree into its
 * fields and nulls them on unbind, with no click handlers wired here. The one-argument constructor
 * uses the window's decor view as the tree.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

public class PropsMineActivity_ViewBinding implements Unbinder {
  public PropsMineActivity target;

  @UiThread
  public PropsMineActivity_ViewBinding(PropsMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropsMineActivity_ViewBinding(PropsMineActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mPropRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsMineActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRefreshLayout = null;
    target.mPropRv = null;
  }
}
