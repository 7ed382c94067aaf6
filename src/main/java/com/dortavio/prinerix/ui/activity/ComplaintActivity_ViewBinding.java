/*
 * Binds seven ComplaintActivity fields from a source view, attaches a ComplaintSubmitClickListener
 * to the submit text and keeps that view in submitView. unbind nulls the fields, then removes the
 * click listener and drops submitView.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener.ComplaintSubmitClickListener;

public class ComplaintActivity_ViewBinding implements Unbinder {
  public ComplaintActivity target;

  /**
   * Kept only so unbind can detach the listener set here; the activity has no field for it.
   */
  public View submitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // This title id comes from io.rong.imkit.R rather than the app's own R, so the layout must use
    // that id for the lookup to succeed.
    target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mReasonRl = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'mReasonRl'", RelativeLayout.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'mReasonTv'", TextView.class);
    target.mUIDRl = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'mUIDRl'", RelativeLayout.class);
    target.mUIDIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mUIDIv'", ImageView.class);
    target.mExplainEt = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mExplainEt'", EditText.class);
    View view;
    // findRequiredView checks only that the view is present, not its type; the quoted text names
    // the handler method in its error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new ComplaintSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws here instead of reaching the
    // already nulled submitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mReasonRl = null;
    target.mReasonTv = null;
    target.mUIDRl = null;
    target.mUIDIv = null;
    target.mExplainEt = null;

    // The view lets go of the ComplaintSubmitClickListener created in the constructor.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
