/*
 * Connects MeetingIStartActivity's annotated fields to its layout views and removes them again in
 * unbind. When only the activity is given, lookups start from the window's decor view. A missing
 * or mistyped id raises an error naming the field or method from the description string. The
 * status label and the view-detail link get click listeners holding this binding and the activity,
 * and both views are kept so unbind can detach them.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.core.ui.activity.callback.MeetingIStartEndClickListener;
import app.core.ui.activity.callback.MeetingIStartViewDetailClickListener;

public class MeetingIStartActivity_ViewBinding implements Unbinder {
    public MeetingIStartActivity target;

    public View statusView;
     public View viewDetailView;

     @UiThread
     public MeetingIStartActivity_ViewBinding(MeetingIStartActivity target) {
         this(target, target.getWindow().getDecorView());
     }

     @UiThread
     public MeetingIStartActivity_ViewBinding(final MeetingIStartActivity target, View source) {
         this.target = target;

         View view;
         target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
         target.mTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitle'", TextView.class);
        // The status label is fetched as a plain View so it can be stored for unbind and also cast
        // into mStatusTv.
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'mStatusTv' and method 'onEnd'");
         target.mStatusTv = Utils.castView(view, R.id.tv_status, "field 'mStatusTv'", TextView.class);
         statusView = view;
         view.setOnClickListener(new MeetingIStartEndClickListener(this, target));
         target.mThumbIv = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mThumbIv'", ImageView.class);
         target.mRequireTv = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'mRequireTv'", TextView.class);
         target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
         target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
         target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetailTv'", TextView.class);
         target.mSignupCountTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mSignupCountTv'", TextView.class);
         target.mSignupRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mSignupRv'", RecyclerView.class);
        // tv_view_detail is bound only for its click listener, and no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tv_view_detail, "method 'onViewDetail'");
        viewDetailView = view;
        view.setOnClickListener(new MeetingIStartViewDetailClickListener(this, target));
     }

     @CallSuper
     @Override
    public void unbind() {
        MeetingIStartActivity target = this.target;
        // The first unbind clears target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

         target.mBackIv = null;
         target.mTitle = null;
         target.mStatusTv = null;
         target.mThumbIv = null;
         target.mRequireTv = null;
         target.mTimeTv = null;
         target.mPositionTv = null;
         target.mDetailTv = null;
         target.mSignupCountTv = null;
         target.mSignupRv = null;

         // Only these two views got listeners from the constructor, so only they are cleared.
         statusView.setOnClickListener(null);
         statusView = null;
        viewDetailView.setOnClickListener(null);
        viewDetailView = null;
     }
 }
