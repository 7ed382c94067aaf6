/*
 * Binds CancellationActivity's back button, submit text, reason row and reason value text from a
 * source view, and nulls all four on unbind.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  public CancellationActivity target;

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // The decor view is the root of the lookups, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type, and the error names
    // the quoted field.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mCancellationTv = Utils.findRequiredViewAsType(source, R.id.tv_cancellation, "field 'mCancellationTv'", TextView.class);
    target.mReasonRl = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'mReasonRl'", RelativeLayout.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'mReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationActivity target = this.target;
    // target is nulled just after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mCancellationTv = null;
    target.mReasonRl = null;
    target.mReasonTv = null;
  }
}
