/*
 * Connects MeetingDetailActivity's annotated fields to the views in its layout and detaches them
 * again. The one-argument constructor searches from the window's decor view. Each lookup goes
 * through ButterKnife's Utils, whose description string names the field or method in the error
 * raised when an id is missing or has the wrong type. The date button and the thumbnail also get
 * click listeners that receive both this binding and the activity, and both views are kept in
 * fields so unbind can remove those listeners. unbind can succeed once; a second call throws.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.core.ui.activity.callback.MeetingDetailDateClickListener;
import app.core.ui.activity.callback.MeetingDetailThumbClickListener;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    public MeetingDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the date button; thumbView does the
     * same for the thumbnail.
     */
    public View dateView;
     public View thumbView;

     @UiThread
     public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
         // Starting at the decor view lets any id in the window be found, including tv_title,
         // whose id comes from the io.rong.imkit resource class.
         this(target, target.getWindow().getDecorView());
     }

     @UiThread
     public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
         this.target = target;

         View view;
         target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
         target.mTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitle'", TextView.class);
         // Looked up as a plain View first, so the same reference serves both the cast field and
         // the stored listener holder.
         view = Utils.findRequiredView(source, R.id.btn_date, "field 'mDateBtn' and method 'onDate'");
         target.mDateBtn = Utils.castView(view, R.id.btn_date, "field 'mDateBtn'", TextView.class);
         dateView = view;
         view.setOnClickListener(new MeetingDetailDateClickListener(this, target));
         target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
         view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'mThumbIv' and method 'onThumb'");
         target.mThumbIv = Utils.castView(view, R.id.iv_thumb, "field 'mThumbIv'", ImageView.class);
         thumbView = view;
         view.setOnClickListener(new MeetingDetailThumbClickListener(this, target));
         target.mSexIv = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSexIv'", ImageView.class);
         target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameTv'", TextView.class);
         target.mBeautyTv = Utils.findRequiredViewAsType(source, R.id.tv_beauty_tag, "field 'mBeautyTv'", TextView.class);
         target.mFaceTv = Utils.findRequiredViewAsType(source, R.id.tv_face_tag, "field 'mFaceTv'", TextView.class);
         target.mVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIv'", ImageView.class);
         target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAgeTv'", TextView.class);
         target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mProfessionTv'", TextView.class);
         target.mRequireTv = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'mRequireTv'", TextView.class);
         target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
         target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
         target.mLeaveTv = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mLeaveTv'", TextView.class);
         target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetailTv'", TextView.class);
         target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.tv_attention_value, "field 'mAttentionTv'", TextView.class);
     }

     @CallSuper
     @Override
    public void unbind() {
        MeetingDetailActivity target = this.target;
        // Because target is cleared first, a repeated unbind fails here instead of touching the
        // already-nulled fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

         target.mBackIv = null;
         target.mTitle = null;
         target.mDateBtn = null;
         target.mHeadIv = null;
         target.mThumbIv = null;
         target.mSexIv = null;
         target.mUserNameTv = null;
         target.mBeautyTv = null;
         target.mFaceTv = null;
         target.mVipIv = null;
         target.mAgeTv = null;
         target.mProfessionTv = null;
         target.mRequireTv = null;
         target.mTimeTv = null;
         target.mPositionTv = null;
         target.mLeaveTv = null;
         target.mDetailTv = null;
         target.mAttentionTv = null;

         // dateView and thumbView are always set here, because the constructor throws before
         // finishing if either view is missing.
         dateView.setOnClickListener(null);
         dateView = null;
        thumbView.setOnClickListener(null);
        thumbView = null;
     }
 }
