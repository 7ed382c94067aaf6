/*
 * Binds PropsActivity's back image, title, refresh layout and list from a view tree, and attaches
 * a PropsMyPropsClickListener to the tv_my_props view. Unbind nulls those fields and detaches that
 * listener. The one-argument constructor takes the activity window's decor view as the tree.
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

import app.ui.listener.PropsMyPropsClickListener;

public class PropsActivity_ViewBinding implements Unbinder {
  public PropsActivity target;

  /**
   * Kept so unbind can remove its click listener after the target has been cleared.
   */
  public View myPropsView;

  @UiThread
  public PropsActivity_ViewBinding(PropsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropsActivity_ViewBinding(final PropsActivity target, View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mPropRv'", RecyclerView.class);
    // findRequiredView only checks that the id exists, not its type, since this view only gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_my_props, "method 'onMyProps'");
    myPropsView = view;
    view.setOnClickListener(new PropsMyPropsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRefreshLayout = null;
    target.mPropRv = null;

    myPropsView.setOnClickListener(null);
    myPropsView = null;
  }
}
