/*
 * Binds LoginActivity's public view fields to the views of its layout and clears them again. The
 * constructor searches the given source view, or the window's decor view by default, for each
 * required id and assigns the typed view to the matching field. unbind() nulls those same fields
 * and drops the target, after which a second unbind() throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null and uses that to detect a repeated call.
     */
    public LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view covers the whole window, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when the id is absent or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.mPreviewRl = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'mPreviewRl'", RelativeLayout.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
        target.mCancelIv = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mCancelIv'", ImageView.class);
        target.mCreateAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'mCreateAccountTv'", TextView.class);
        target.mForgetPwdTv = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mForgetPwdTv'", TextView.class);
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second call fails at the check above.
        this.target = null;

        // Nulling every bound field lets the views be released while the activity object lives on.
        target.mPreviewRl = null;
        target.mLoginBtn = null;
        target.mPasswordEt = null;
        target.mCancelIv = null;
        target.mCreateAccountTv = null;
        target.mForgetPwdTv = null;
        target.mPhoneNumLl = null;
        target.mPhoneNumEt = null;
        target.mAreaCodeTv = null;
        target.mAreaCodeIv = null;
        target.mErrorLl = null;
        target.mErrorTv = null;
    }
}
