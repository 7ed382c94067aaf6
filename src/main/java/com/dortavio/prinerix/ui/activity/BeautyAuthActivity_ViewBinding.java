/*
 * Binds BeautyAuthActivity's seven views by id and attaches a BeautyAuthSubmitClick listener to
 * the submit button; unbind clears the fields and that listener exactly once. The submit button is
 * first looked up as a plain View, so the same object can be cast into the field and also keep the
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener.BeautyAuthSubmitClick;

public class BeautyAuthActivity_ViewBinding implements Unbinder {
    public BeautyAuthActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's button field has been
     * nulled.
     */
    public View submitView;

    @UiThread
    public BeautyAuthActivity_ViewBinding(BeautyAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeautyAuthActivity_ViewBinding(BeautyAuthActivity target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        // findRequiredView throws when btn_submit is missing, and castView throws if it is not a
        // Button; the description strings name the field and the onSubmit method in those
        // messages.
        View submitButton = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onSubmit'");
        target.mSubmitBtn = Utils.castView(submitButton, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
        submitView = submitButton;
        // The listener receives both this binding and the activity.
        submitButton.setOnClickListener(new BeautyAuthSubmitClick(this,target));
        target.mUIDRl = Utils.findRequiredViewAsType(source, R.id.rl_contract_method, "field 'mUIDRl'", RelativeLayout.class);
        target.mUIDTv = Utils.findRequiredViewAsType(source, R.id.tv_contract_method_value, "field 'mUIDTv'", TextView.class);
        target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumberEt'", EditText.class);
        target.mTimePerioRl = Utils.findRequiredViewAsType(source, R.id.rl_time_period, "field 'mTimePerioRl'", RelativeLayout.class);
        target.mTimePerioTv = Utils.findRequiredViewAsType(source, R.id.tv_time_period, "field 'mTimePerioTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyAuthActivity target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mSubmitBtn = null;
        target.mUIDRl = null;
        target.mUIDTv = null;
        target.mNumberEt = null;
        target.mTimePerioRl = null;
        target.mTimePerioTv = null;

        // The listener is removed through submitView because target.mSubmitBtn was already nulled
        // above.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
