/*
 * Fills SettingNotifyActivity's back button and four notification checkboxes from its layout by
 * resource id, checking each against the field's widget type, and sets them to null again in
 * unbind. No listeners are attached here, so unbind has only fields to clear, and a second unbind
 * throws.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class SettingNotifyActivity_ViewBinding implements Unbinder {
  public SettingNotifyActivity target;

  @UiThread
  public SettingNotifyActivity_ViewBinding(SettingNotifyActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNotifyActivity_ViewBinding(SettingNotifyActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mPrivateCb = Utils.findRequiredViewAsType(source, R.id.cb_notify_private, "field 'mPrivateCb'", CheckBox.class);
    target.mCommentCb = Utils.findRequiredViewAsType(source, R.id.cb_notify_comment, "field 'mCommentCb'", CheckBox.class);
    target.mInteractiveCb = Utils.findRequiredViewAsType(source, R.id.cb_notify_interactive, "field 'mInteractiveCb'", CheckBox.class);
    target.mSystemCb = Utils.findRequiredViewAsType(source, R.id.cb_notify_system, "field 'mSystemCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNotifyActivity target = this.target;
    if (target == null) {
      // target is null only after an earlier unbind, so repeating the call fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackIv = null;
    target.mPrivateCb = null;
    target.mCommentCb = null;
    target.mInteractiveCb = null;
    target.mSystemCb = null;
  }
}
