/*
 * Binds a ProductCoinActivity's back image, title text and list RecyclerView from a view tree into
 * the activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that tree.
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

import com.tlink.prinerix.R;

public class ProductCoinActivity_ViewBinding implements Unbinder {
  public ProductCoinActivity target;

  @UiThread
  public ProductCoinActivity_ViewBinding(ProductCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCoinActivity_ViewBinding(ProductCoinActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given type, and
    // the quoted string names the field in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mProductRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCoinActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mProductRv = null;
  }
}
