/*
 * Binds BillActivity's back button, refresh layout and list from a source view into its fields,
 * and clears them again on unbind.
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

public class BillActivity_ViewBinding implements Unbinder {
  public BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mUserRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mUserRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRefreshLayout = null;
    target.mUserRv = null;
  }
}
