/*
 * Attaches GestureLoginActivity's eight view fields by looking each id up under a root view, and
 * detaches them again. findRequiredViewAsType fails when a view is absent or of another class, so
 * the layout must contain all eight ids with matching types. unbind nulls every field and clears
 * target, so calling it a second time throws.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.star.lockpattern.widget.LockPatternView;
import com.tlink.prinerix.R;

public class GestureLoginActivity_ViewBinding implements Unbinder {
  public GestureLoginActivity target;

  @UiThread
  public GestureLoginActivity_ViewBinding(GestureLoginActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content set by
    // setContentView, so binding must happen after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureLoginActivity_ViewBinding(GestureLoginActivity target, View source) {
    this.target = target;

    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mCancelIv'", ImageView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mGestureLpv = Utils.findRequiredViewAsType(source, R.id.lpv_gesture, "field 'mGestureLpv'", LockPatternView.class);
    target.mGestureInfo = Utils.findRequiredViewAsType(source, R.id.tv_gesture_info, "field 'mGestureInfo'", TextView.class);
    target.mGestureTips = Utils.findRequiredViewAsType(source, R.id.tv_gesture_tips, "field 'mGestureTips'", TextView.class);
    target.mForgetPwdTv = Utils.findRequiredViewAsType(source, R.id.tv_forget_gesture, "field 'mForgetPwdTv'", TextView.class);
    target.mPasswordLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'mPasswordLoginTv'", TextView.class);
    target.mOtherLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'mOtherLoginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureLoginActivity target = this.target;
    // target is cleared on the first unbind, so this guard makes a repeated unbind fail loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelIv = null;
    target.mLogoIv = null;
    target.mGestureLpv = null;
    target.mGestureInfo = null;
    target.mGestureTips = null;
    target.mForgetPwdTv = null;
    target.mPasswordLoginTv = null;
    target.mOtherLoginTv = null;
  }
}
