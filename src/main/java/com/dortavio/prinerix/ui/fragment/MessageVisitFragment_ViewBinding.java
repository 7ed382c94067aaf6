/*
 * Attaches MessageVisitFragment's annotated views and its open-VIP click handler to the inflated
 * root, and detaches them again. The constructor resolves each required id, failing if a view is
 * missing, and assigns it to the matching fragment field. It keeps the button so that unbind can
 * remove its listener. unbind clears every field it set and then the click listener, and throws
 * IllegalStateException on a second call.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.VisitVipClickListener;

public class MessageVisitFragment_ViewBinding implements Unbinder {
  public MessageVisitFragment fragment;

  /**
   * Held only so unbind can remove the click listener from the button it was set on.
   */
  public View openVipView;

  @UiThread
  public MessageVisitFragment_ViewBinding(final MessageVisitFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mState1Ll = Utils.findRequiredViewAsType(source, R.id.ll_state1, "field 'mState1Ll'", RelativeLayout.class);
    fragment.mState2Ll = Utils.findRequiredViewAsType(source, R.id.ll_state2, "field 'mState2Ll'", RelativeLayout.class);

    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    fragment.mVisitorRl = Utils.findRequiredViewAsType(source, R.id.rl_visitor_vip, "field 'mVisitorRl'", RelativeLayout.class);
    fragment.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    fragment.mMatchTv = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'mMatchTv'", TextView.class);
    fragment.mVipTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'mVipTipsTv'", TextView.class);
    fragment.mUserNorRv = Utils.findRequiredViewAsType(source, R.id.rv_list_nor, "field 'mUserNorRv'", RecyclerView.class);
    fragment.mUserVipRv = Utils.findRequiredViewAsType(source, R.id.rv_list_vip, "field 'mUserVipRv'", RecyclerView.class);

    // The description names the onVip method, so a missing button produces an error that points to
    // that handler.
    openVipView = Utils.findRequiredView(source, R.id.btn_open_vip, "method 'onVip'");
    // The listener is given both this binding and the fragment, so the click can reach the
    // fragment's handler.
    openVipView.setOnClickListener(new VisitVipClickListener(this, fragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageVisitFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any later unbind call fail at the null check above.
    this.fragment = null;

    target.mState1Ll = null;
    target.mState2Ll = null;

    target.mRefreshLayout = null;
    target.mVisitorRl = null;
    target.mTotalTv = null;
    target.mMatchTv = null;
    target.mVipTipsTv = null;
    target.mUserNorRv = null;
    target.mUserVipRv = null;

    // Removing the listener before dropping the reference means the button no longer keeps the
    // listener or the fragment reachable.
    openVipView.setOnClickListener(null);
    this.openVipView = null;
  }
}
