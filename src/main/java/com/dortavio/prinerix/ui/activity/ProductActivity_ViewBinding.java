/*
 * Looks up ProductActivity's views by id into its public fields and wires the buy button's click,
 * then clears them again in unbind. The one-argument constructor searches the window's decor view.
 * Butter Knife's Utils throws if a required view is missing or has the wrong type. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener.ProductBuyClickListener;

public class ProductActivity_ViewBinding implements Unbinder {
  public ProductActivity activity;

  /**
   * Kept so that unbind can detach the click listener from the buy button.
   */
  public View buyView;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity activity, View source) {
    this.activity = activity;

    activity.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    activity.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    activity.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    activity.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUserNameTv'", TextView.class);
    activity.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
    // One lookup serves both the mBuyBtn field and the onBuy click binding.
    // ProductBuyClickListener receives both this binding and the activity.
    View view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBuyBtn' and method 'onBuy'");
    activity.mBuyBtn = Utils.castView(view, R.id.btn_buy, "field 'mBuyBtn'", Button.class);
    buyView = view;
    view.setOnClickListener(new ProductBuyClickListener(this, activity));
    activity.mProductRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mProductRv'", RecyclerView.class);
    activity.mVipRv = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'mVipRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind reaches the exception above.
    this.activity = null;

    activity.mBackIv = null;
    activity.mTitleTv = null;
    activity.mHeadIv = null;
    activity.mUserNameTv = null;
    activity.mDescTv = null;
    activity.mBuyBtn = null;
    activity.mProductRv = null;
    activity.mVipRv = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
