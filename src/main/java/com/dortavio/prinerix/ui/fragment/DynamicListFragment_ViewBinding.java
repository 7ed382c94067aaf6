/*
 * Binds the refresh layout and recycler view of a DynamicListFragment layout to its fields, and
 * unbind sets both back to null. Unbind clears its target first, so a second call throws instead
 * of running again.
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

public class DynamicListFragment_ViewBinding implements Unbinder {
  public DynamicListFragment target;

  @UiThread
  public DynamicListFragment_ViewBinding(DynamicListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mDynamicRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mDynamicRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DynamicListFragment target = this.target;
    // Fails fast on a repeated unbind, because target is cleared on the line after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mDynamicRv = null;
  }
}
