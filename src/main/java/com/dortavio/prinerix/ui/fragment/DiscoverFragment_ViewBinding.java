/*
 * Connects a DiscoverFragment's view fields and three click targets to views found under the given
 * source view. The constructor fills five typed fields on the fragment. For each clickable view it
 * keeps the view in a field of this binding and attaches a listener built from this binding and
 * the fragment. unbind clears the same fields and detaches those listeners, and it may run only
 * once per binding.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.DiscoverCloseClickListener;
import app.ui.listener3.DiscoverFilterOpenClickListener;
import app.ui.listener3.DiscoverMessageClickListener;

/**
 * Binds DiscoverFragment's annotated views and click handlers from source. unbind reverses this.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  public DiscoverFragment target;

  public View messageView;

  public View noInfoCloseView;

  public View filterView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    // Kept so unbind can reach the fragment's fields; a null value later marks the binding as
    // cleared.
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent or the view
    // has another type, so the layout must contain every id used here.
    target.mRootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootRl'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mUserRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mUserRv'", RecyclerView.class);
    target.mNoInfoRl = Utils.findRequiredViewAsType(source, R.id.rl_no_info, "field 'mNoInfoRl'", RelativeLayout.class);
    target.mMsgNumRtv = Utils.findRequiredViewAsType(source, R.id.rtv_msg_num, "field 'mMsgNumRtv'", MsgView.class);
    // The view is kept in a field of this binding, not on the fragment, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onMessage'");
    messageView = view;
    view.setOnClickListener(new DiscoverMessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_no_info_close, "method 'onNoInfoClose'");
    noInfoCloseView = view;
    view.setOnClickListener(new DiscoverCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onFilter'");
    filterView = view;
    view.setOnClickListener(new DiscoverFilterOpenClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootRl = null;
    target.mRefreshLayout = null;
    target.mUserRv = null;
    target.mNoInfoRl = null;
    target.mMsgNumRtv = null;

    // Listeners are removed before the references are dropped, because each one holds this binding
    // and the fragment.
    messageView.setOnClickListener(null);
    messageView = null;
    noInfoCloseView.setOnClickListener(null);
    noInfoCloseView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
