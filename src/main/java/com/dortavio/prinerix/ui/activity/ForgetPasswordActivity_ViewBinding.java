/*
 * Connects ForgetPasswordActivity's eleven view fields to the views with matching ids in source
 * and clears them again on unbind. Each field gets a required, type-checked lookup. No listeners
 * are attached here, since ForgetPasswordActivity.initView2 sets them itself. Calling unbind a
 * second time throws.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null means the bindings are already gone and a further unbind throws.
     */
    public ForgetPasswordActivity activity;


    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity activity) {
        // Uses the window's decor view, so call it only after the activity has set its content
        // view.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a later unbind finds null and throws instead of repeating the
            // work.
            this.activity = null;
            target.mNextBtn = null;
            target.mPhoneCodeEt = null;
            target.mPasswordEt = null;
            target.mGetPhoneCodeTv = null;
            target.mCancelIv = null;
            target.mPhoneNumLl = null;
            target.mPhoneNumEt = null;
            target.mAreaCodeTv = null;
            target.mAreaCodeIv = null;
            target.mErrorLl = null;
            target.mErrorTv = null;
        }
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity activity, View source) {
        // A missing id or wrong view type throws IllegalStateException naming the quoted field, so
        // layout mismatches surface here at bind time.
        this.activity = activity;
        activity.mNextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNextBtn'", Button.class);
        activity.mPhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mPhoneCodeEt'", EditText.class);
        activity.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
        activity.mGetPhoneCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_get_phone_code, "field 'mGetPhoneCodeTv'", TextView.class);
        activity.mCancelIv = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mCancelIv'", ImageView.class);
        activity.mPhoneNumLl = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mPhoneNumLl'", RelativeLayout.class);
        activity.mPhoneNumEt = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumEt'", EditText.class);
        activity.mAreaCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mAreaCodeTv'", TextView.class);
        activity.mAreaCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_area_code, "field 'mAreaCodeIv'", ImageView.class);
        activity.mErrorLl = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mErrorLl'", RelativeLayout.class);
        activity.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
    }
}
