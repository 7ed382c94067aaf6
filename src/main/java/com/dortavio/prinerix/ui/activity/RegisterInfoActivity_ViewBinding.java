/*
 * Finds the views of RegisterInfoActivity's layout under a root view, stores them in the
 * activity's fields, and attaches a click listener to each clickable view. The clickable views are
 * also kept in this binding's own fields, because unbind needs them to remove the listeners after
 * the activity's fields are cleared. Construction must run on the UI thread after the layout
 * exists. unbind reverses the work once and throws if it is called again.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener.RegisterInfoState0Listener;
import app.ui.listener.RegisterInfoState1Listener;
import app.ui.listener.RegisterStateClickListener;
import app.ui.listener.RegisterSkipClickListener;
import app.ui.listener.RegisterQuestionClickListener;
import app.ui.listener.RegisterQuestionPickListener;
import app.ui.listener.RegisterQuestionTapListener;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings were
     * already released.
     */
    public RegisterInfoActivity target;
    /**
     * Clickable views are kept here so unbind can detach their listeners; each is set once, in the
     * constructor.
     */
    public View state0View;
    public View state1View;
    public View state4View;
    public View skipView;
    public View selectQuestion1View;
    public View selectQuestion2View;
    public View selectQuestion3View;

    @UiThread
    public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
        // Uses the window's decor view as the search root, so each id must exist somewhere in the
        // activity's window; this only works after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is absent or the view has another type, so dropping or retyping any of these ids in the
        // layout fails here, at bind time.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
        target.mBgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'mBgView'", RelativeLayout.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);

        // Clickable views are first fetched untyped so the same View can get the listener and be
        // stored for unbind, and only then cast for the field; the description names both the
        // field and the handler, so an error message for a missing id reports both.
        View state0 = Utils.findRequiredView(source, R.id.btn_state0, "field 'mState0Btn' and method 'onState0'");
        target.mState0Btn = Utils.castView(state0, R.id.btn_state0, "field 'mState0Btn'", Button.class);
        state0View = state0;
        // Each listener is built with this binding and the target; state0 and state1 get their own
        // listener classes, while state4 uses RegisterStateClickListener.
        state0.setOnClickListener(new RegisterInfoState0Listener(this, target));

        View state1 = Utils.findRequiredView(source, R.id.btn_state1, "field 'mState1Btn' and method 'onState1'");
        target.mState1Btn = Utils.castView(state1, R.id.btn_state1, "field 'mState1Btn'", Button.class);
        state1View = state1;
        state1.setOnClickListener(new RegisterInfoState1Listener(this, target));

        View state4 = Utils.findRequiredView(source, R.id.btn_state4, "field 'mState4Btn' and method 'onState4'");
        target.mState4Btn = Utils.castView(state4, R.id.btn_state4, "field 'mState4Btn'", Button.class);
        state4View = state4;
        state4.setOnClickListener(new RegisterStateClickListener(this, target));

        target.mState0Ll = Utils.findRequiredViewAsType(source, R.id.ll_state0, "field 'mState0Ll'", LinearLayout.class);
        target.mState1Ll = Utils.findRequiredViewAsType(source, R.id.ll_state1, "field 'mState1Ll'", LinearLayout.class);
        target.mState4Ll = Utils.findRequiredViewAsType(source, R.id.ll_state4, "field 'mState4Ll'", LinearLayout.class);

        View skip = Utils.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'onSkip'");
        target.mSkipTv = Utils.castView(skip, R.id.tv_skip, "field 'mSkipTv'", TextView.class);
        skipView = skip;
        skip.setOnClickListener(new RegisterSkipClickListener(this, target));

        target.mUIDRl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mUIDRl'", RelativeLayout.class);
        target.mUIDIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mUIDIv'", ImageView.class);

        target.mHeadInfoIv = Utils.findRequiredViewAsType(source, R.id.iv_head_info, "field 'mHeadInfoIv'", ImageView.class);
        target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEt'", EditText.class);
        target.mQuestion1Et = Utils.findRequiredViewAsType(source, R.id.et_question1, "field 'mQuestion1Et'", EditText.class);
        target.mQuestion2Et = Utils.findRequiredViewAsType(source, R.id.et_question2, "field 'mQuestion2Et'", EditText.class);
        target.mQuestion3Et = Utils.findRequiredViewAsType(source, R.id.et_question3, "field 'mQuestion3Et'", EditText.class);
        target.mMalePreviewRb = Utils.findRequiredViewAsType(source, R.id.tab_male_preview, "field 'mMalePreviewRb'", RadioButton.class);
        target.mFemalePreviewRb = Utils.findRequiredViewAsType(source, R.id.tab_female_preview, "field 'mFemalePreviewRb'", RadioButton.class);
        target.mMaleRb = Utils.findRequiredViewAsType(source, R.id.tab_male, "field 'mMaleRb'", RadioButton.class);
        target.mFemaleRb = Utils.findRequiredViewAsType(source, R.id.tab_female, "field 'mFemaleRb'", RadioButton.class);
        target.mBirthdayRl = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'mBirthdayRl'", RelativeLayout.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'mBirthdayTv'", TextView.class);
        target.mHeightWeightRl = Utils.findRequiredViewAsType(source, R.id.rl_height_weight, "field 'mHeightWeightRl'", RelativeLayout.class);
        target.mHeightWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_height_weight_value, "field 'mHeightWeightTv'", TextView.class);
        target.mCityRl = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'mCityRl'", RelativeLayout.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'mCityTv'", TextView.class);

        // The three question selectors are bound only for their clicks and have no field on the
        // activity; all three descriptions name onSelectQuestion, but each view gets a different
        // listener class.
        View selectQuestion1 = Utils.findRequiredView(source, R.id.tv_select_question1, "method 'onSelectQuestion'");
        selectQuestion1View = selectQuestion1;
        selectQuestion1.setOnClickListener(new RegisterQuestionClickListener(this, target));

        View selectQuestion2 = Utils.findRequiredView(source, R.id.tv_select_question2, "method 'onSelectQuestion'");
        selectQuestion2View = selectQuestion2;
        selectQuestion2.setOnClickListener(new RegisterQuestionPickListener(this, target));

        View selectQuestion3 = Utils.findRequiredView(source, R.id.tv_select_question3, "method 'onSelectQuestion'");
        selectQuestion3View = selectQuestion3;
        selectQuestion3.setOnClickListener(new RegisterQuestionTapListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterInfoActivity target = this.target;
        // Guards against a second unbind: the first call nulls target, so any later call throws
        // instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so if anything below fails part-way, this binding is still
        // marked as released.
        this.target = null;

        // Once unbind has run, any code that reads these activity fields gets null.
        target.mRootView = null;
        target.mBgView = null;
        target.mBackIv = null;
        target.mState0Btn = null;
        target.mState1Btn = null;
        target.mState4Btn = null;
        target.mState0Ll = null;
        target.mState1Ll = null;
        target.mState4Ll = null;
        target.mSkipTv = null;
        target.mUIDRl = null;
        target.mUIDIv = null;
        target.mHeadInfoIv = null;
        target.mNickNameEt = null;
        target.mQuestion1Et = null;
        target.mQuestion2Et = null;
        target.mQuestion3Et = null;
        target.mMalePreviewRb = null;
        target.mFemalePreviewRb = null;
        target.mMaleRb = null;
        target.mFemaleRb = null;
        target.mBirthdayRl = null;
        target.mBirthdayTv = null;
        target.mHeightWeightRl = null;
        target.mHeightWeightTv = null;
        target.mCityRl = null;
        target.mCityTv = null;

        // Listeners are detached before the stored views are dropped; once a field is null there
        // is no handle left to remove the listener from that view.
        state0View.setOnClickListener(null);
        state0View = null;
        state1View.setOnClickListener(null);
        state1View = null;
        state4View.setOnClickListener(null);
        state4View = null;
        skipView.setOnClickListener(null);
        skipView = null;
        selectQuestion1View.setOnClickListener(null);
        selectQuestion1View = null;
        selectQuestion2View.setOnClickListener(null);
        selectQuestion2View = null;
        selectQuestion3View.setOnClickListener(null);
        selectQuestion3View = null;
    }
}
