/*
 * Binds the views of PublishMeetingActivity into its fields and wires the submit button, then
 * undoes both on unbind. The submit button is found once, stored both in the activity's field and
 * in submitView, and given a SubmitClickListener built from this binding and the activity; the
 * other views are plain typed lookups. unbind clears the activity's fields and then detaches that
 * listener.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.handler.ui.activity.listener.SubmitClickListener;

public class PublishMeetingActivity_ViewBinding implements Unbinder {
  public PublishMeetingActivity target;

  /**
   * Kept so unbind can remove the submit listener after target has been cleared.
   */
  public View submitView;

  @UiThread
  public PublishMeetingActivity_ViewBinding(PublishMeetingActivity target) {
    // The activity's decor view is the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMeetingActivity_ViewBinding(PublishMeetingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view has another
    // type.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onSubmit'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.mUIDRl = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'mUIDRl'", RelativeLayout.class);
    target.mUIDIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mUIDIv'", ImageView.class);
    target.mExplainEt = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'mExplainEt'", EditText.class);
    target.mTimeDayRl = Utils.findRequiredViewAsType(source, R.id.rl_time_day, "field 'mTimeDayRl'", RelativeLayout.class);
    target.mTimeDayTv = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'mTimeDayTv'", TextView.class);
    target.mTimePerioRl = Utils.findRequiredViewAsType(source, R.id.rl_time_period, "field 'mTimePerioRl'", RelativeLayout.class);
    target.mTimePerioTv = Utils.findRequiredViewAsType(source, R.id.tv_time_period, "field 'mTimePerioTv'", TextView.class);
    target.mPlaceRl = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mPlaceRl'", RelativeLayout.class);
    target.mPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_place_value, "field 'mPlaceTv'", TextView.class);
    target.mDoRv = Utils.findRequiredViewAsType(source, R.id.rv_metting_do, "field 'mDoRv'", RecyclerView.class);
    target.mRequireRv = Utils.findRequiredViewAsType(source, R.id.rv_metting_require, "field 'mRequireRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMeetingActivity target = this.target;
    // Clearing target first makes a second unbind call throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSubmitBtn = null;
    target.mUIDRl = null;
    target.mUIDIv = null;
    target.mExplainEt = null;
    target.mTimeDayRl = null;
    target.mTimeDayTv = null;
    target.mTimePerioRl = null;
    target.mTimePerioTv = null;
    target.mPlaceRl = null;
    target.mPlaceTv = null;
    target.mDoRv = null;
    target.mRequireRv = null;

    // Detaching the listener stops taps on the button from reaching the activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
