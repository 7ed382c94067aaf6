/*
 * Fills SettingPrivacyActivity's back button, three hide checkboxes and cancellation row from its
 * layout by resource id, checking each against the field's widget type; unbind sets them to null.
 * The activity attaches its own listeners, so none are set or removed here, and a second unbind
 * throws.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class SettingPrivacyActivity_ViewBinding implements Unbinder {
  public SettingPrivacyActivity target;

  @UiThread
  public SettingPrivacyActivity_ViewBinding(SettingPrivacyActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrivacyActivity_ViewBinding(SettingPrivacyActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mHideMeCb = Utils.findRequiredViewAsType(source, R.id.cb_hide_me, "field 'mHideMeCb'", CheckBox.class);
    target.mHideDistanceCb = Utils.findRequiredViewAsType(source, R.id.cb_hide_distance, "field 'mHideDistanceCb'", CheckBox.class);
    target.mHideOnlineCb = Utils.findRequiredViewAsType(source, R.id.cb_hide_online, "field 'mHideOnlineCb'", CheckBox.class);
    target.mCancellationRl = Utils.findRequiredViewAsType(source, R.id.rl_cancellation, "field 'mCancellationRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrivacyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind fails the null check above.
    this.target = null;

    target.mBackIv = null;
    target.mHideMeCb = null;
    target.mHideDistanceCb = null;
    target.mHideOnlineCb = null;
    target.mCancellationRl = null;
  }
}
