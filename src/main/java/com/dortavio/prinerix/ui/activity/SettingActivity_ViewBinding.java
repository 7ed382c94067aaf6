/*
 * Fills SettingActivity's view fields from its layout and attaches one click listener, to the quit
 * row, which unbind later removes. Each lookup finds a view by id and checks it against the
 * field's type, so the layout must contain every id with a matching widget. The quit row is
 * fetched once and used three ways: it is cast into mQuitRl, kept as quitView, and given a
 * SettingQuitClickListener built with this binding and the activity. unbind clears the activity's
 * fields and that one listener, and it may run only once.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener.SettingQuitClickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Same view object as the activity's mQuitRl; kept here so that unbind can detach the listener
   * after that field is set to null.
   */
  public View quitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // Found without a type so that the single view can serve both the field and the listener.
    View view = Utils.findRequiredView(source, R.id.rl_quit, "field 'mQuitRl' and method 'onClickQuit'");
    target.mQuitRl = Utils.castView(view, R.id.rl_quit, "field 'mQuitRl'", RelativeLayout.class);
    this.quitView = view;
    view.setOnClickListener(new SettingQuitClickListener(this, target));
    target.mNotifyRl = Utils.findRequiredViewAsType(source, R.id.rl_notify, "field 'mNotifyRl'", RelativeLayout.class);
    target.mPrivacyRl = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'mPrivacyRl'", RelativeLayout.class);
    target.mBlacklistRl = Utils.findRequiredViewAsType(source, R.id.rl_blacklist, "field 'mBlacklistRl'", RelativeLayout.class);
    target.mModifyPwdRl = Utils.findRequiredViewAsType(source, R.id.rl_modify_pwd, "field 'mModifyPwdRl'", RelativeLayout.class);
    target.mAgreementRl = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'mAgreementRl'", RelativeLayout.class);
    target.mPrivatePolicyRl = Utils.findRequiredViewAsType(source, R.id.rl_private_policy, "field 'mPrivatePolicyRl'", RelativeLayout.class);
    target.mVersionRl = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'mVersionRl'", RelativeLayout.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
    target.mGestureCb = Utils.findRequiredViewAsType(source, R.id.cb_gesture, "field 'mGestureCb'", CheckBox.class);
    target.mModifyGestureRl = Utils.findRequiredViewAsType(source, R.id.rl_modify_gesture, "field 'mModifyGestureRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      // Reached on a second call, since the first one already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackIv = null;
    target.mQuitRl = null;
    target.mNotifyRl = null;
    target.mPrivacyRl = null;
    target.mBlacklistRl = null;
    target.mModifyPwdRl = null;
    target.mAgreementRl = null;
    target.mPrivatePolicyRl = null;
    target.mVersionRl = null;
    target.mVersionTv = null;
    target.mGestureCb = null;
    target.mModifyGestureRl = null;

    // Goes through quitView because target.mQuitRl was already cleared above.
    this.quitView.setOnClickListener(null);
    this.quitView = null;
  }
}
