/*
 * Looks up each view the activity marks with @BindView and assigns it to the matching field, then
 * clears every field again in unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given root view. mTarget also marks whether
 * the binding is still live, so unbind can succeed only once per binding.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on it.
   */
  public RegisterActivity mTarget;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching from the decor view covers the whole window, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.mTarget = target;

    // findRequiredViewAsType throws if the id is not found or the view is not the given type. The
    // quoted description names the field in that error.
    target.mPreviewRl = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'mPreviewRl'", RelativeLayout.class);
    target.mCreateBtn = Utils.findRequiredViewAsType(source, R.id.btn_create_account, "field 'mCreateBtn'", Button.class);
    target.mPhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mPhoneCodeEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    target.mInvitationCodeEt = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mInvitationCodeEt'", EditText.class);
    target.mGetPhoneCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_get_phone_code, "field 'mGetPhoneCodeTv'", TextView.class);
    target.mRiskTv = Utils.findRequiredViewAsType(source, R.id.tv_read_risk, "field 'mRiskTv'", TextView.class);
    target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mCancelIv'", ImageView.class);
    target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLoginTv'", TextView.class);
    target.mRiskCb = Utils.findRequiredViewAsType(source, R.id.cb_read_risk, "field 'mRiskCb'", CheckBox.class);
    target.mPhoneNumLl = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mPhoneNumLl'", RelativeLayout.class);
    target.mPhoneNumEt = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumEt'", EditText.class);
    target.mAreaCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mAreaCodeTv'", TextView.class);
    target.mAreaCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_area_code, "field 'mAreaCodeIv'", ImageView.class);
    target.mErrorLl = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mErrorLl'", RelativeLayout.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.mTarget;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing mTarget first marks the binding as used up and drops its reference to the activity.
    this.mTarget = null;

    // After these lines all 16 bound fields are null, so any code that touches them after unbind
    // gets a NullPointerException.
    target.mPreviewRl = null;
    target.mCreateBtn = null;
    target.mPhoneCodeEt = null;
    target.mPasswordEt = null;
    target.mInvitationCodeEt = null;
    target.mGetPhoneCodeTv = null;
    target.mRiskTv = null;
    target.mCancelIv = null;
    target.mLoginTv = null;
    target.mRiskCb = null;
    target.mPhoneNumLl = null;
    target.mPhoneNumEt = null;
    target.mAreaCodeTv = null;
    target.mAreaCodeIv = null;
    target.mErrorLl = null;
    target.mErrorTv = null;
  }
}
