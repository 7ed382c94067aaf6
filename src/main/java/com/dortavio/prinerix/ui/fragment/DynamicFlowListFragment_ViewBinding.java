/*
 * Binds the two required views of DynamicFlowListFragment: the constructor looks them up in the
 * source view and assigns them to the fragment's fields, and unbind clears them. It is the binder
 * that ButterKnife.bind finds by class name.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

public class DynamicFlowListFragment_ViewBinding implements Unbinder {
  public DynamicFlowListFragment target;

  @UiThread
  public DynamicFlowListFragment_ViewBinding(DynamicFlowListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mDynamicRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mDynamicRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFlowListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mDynamicRv = null;
  }
}
