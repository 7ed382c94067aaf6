/*
 * Binds MatchFragment's view fields to the inflated layout by id and wires the reset, match and
 * cancel views to listener objects that hold both this binding and the fragment. unbind undoes it
 * by nulling every field it set and detaching the three click listeners. Each lookup passes a
 * description naming the field, and for clickable views the handler method, which ButterKnife's
 * required-view helpers use in the exception raised when a view is missing or of the wrong type.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.prinerix.ui.view.HeadAnimView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.MatchFragmentCancelClickListener;
import app.ui.listener3.MatchFragmentMatchClickListener;
import app.ui.listener3.MatchFragmentResetClickListener;

public class MatchFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    public MatchFragment target;

    /**
     * The three clickable views are kept here, not only in the fragment, so unbind can detach
     * their listeners after the fragment's fields are nulled.
     */
    public View resetView;
    public View matchView;
    public View matchCancelView;

    @UiThread
    public MatchFragment_ViewBinding(MatchFragment target, View source) {
        this.target = target;

        target.mRootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootRl'", RelativeLayout.class);
        target.mSplitV = Utils.findRequiredView(source, R.id.v_split, "field 'mSplitV'");
        // The title id comes from the io.rong.imkit R class, not the app's own R, so the layout
        // must contain a view with that library id.
        target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
        // Clickable views are first found as plain Views, stored, then cast into the typed
        // fragment field, and only after that get their click listener.
        resetView = Utils.findRequiredView(source, R.id.tv_reset, "field 'mResetTv' and method 'onReset'");
        target.mResetTv = Utils.castView(resetView, R.id.tv_reset, "field 'mResetTv'", TextView.class);
        this.resetView.setOnClickListener(new MatchFragmentResetClickListener(this, target));
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        target.mHeadAnimFl = Utils.findRequiredViewAsType(source, R.id.fl_head_anim, "field 'mHeadAnimFl'", HeadAnimView.class);
        target.mAnimBalloonIv = Utils.findRequiredViewAsType(source, R.id.animation_balloon, "field 'mAnimBalloonIv'", ImageView.class);
        target.mAnimLeftIv = Utils.findRequiredViewAsType(source, R.id.animation_top_left, "field 'mAnimLeftIv'", ImageView.class);
        target.mAnimRightIv = Utils.findRequiredViewAsType(source, R.id.animation_top_right, "field 'mAnimRightIv'", ImageView.class);
        target.mMatchingBalloonIv = Utils.findRequiredViewAsType(source, R.id.iv_matching_balloon, "field 'mMatchingBalloonIv'", ImageView.class);
        target.mAnimCityLeftIv = Utils.findRequiredViewAsType(source, R.id.iv_anim_city_left, "field 'mAnimCityLeftIv'", ImageView.class);
        target.mAnimCityRightIv = Utils.findRequiredViewAsType(source, R.id.iv_anim_city_right, "field 'mAnimCityRightIv'", ImageView.class);
        target.mState1Ll = Utils.findRequiredViewAsType(source, R.id.ll_state1, "field 'mState1Ll'", RelativeLayout.class);
        target.mState2Ll = Utils.findRequiredViewAsType(source, R.id.ll_state2, "field 'mState2Ll'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        matchView = Utils.findRequiredView(source, R.id.rl_match, "field 'mMatchRl' and method 'onMatch'");
        target.mMatchRl = Utils.castView(matchView, R.id.rl_match, "field 'mMatchRl'", RelativeLayout.class);
        this.matchView.setOnClickListener(new MatchFragmentMatchClickListener(this, target));
        matchCancelView = Utils.findRequiredView(source, R.id.rl_match_cancel, "field 'mMatchCancelRl' and method 'onMatchCancel'");
        target.mMatchCancelRl = Utils.castView(matchCancelView, R.id.rl_match_cancel, "field 'mMatchCancelRl'", RelativeLayout.class);
        this.matchCancelView.setOnClickListener(new MatchFragmentCancelClickListener(this, target));
        target.mMatchLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_match_left, "field 'mMatchLeftTv'", TextView.class);
    }

    /**
     * target is read and nulled before any field is cleared, so a repeated call fails fast on the
     * null check rather than working on a half-cleared fragment.
     */
    @CallSuper
    @Override
    public void unbind() {
        MatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootRl = null;
        target.mSplitV = null;
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mResetTv = null;
        target.mBackIv = null;
        target.mHeadAnimFl = null;
        target.mAnimBalloonIv = null;
        target.mAnimLeftIv = null;
        target.mAnimRightIv = null;
        target.mMatchingBalloonIv = null;
        target.mAnimCityLeftIv = null;
        target.mAnimCityRightIv = null;
        target.mState1Ll = null;
        target.mState2Ll = null;
        target.mRefreshLayout = null;
        target.mMatchRl = null;
        target.mMatchCancelRl = null;
        target.mMatchLeftTv = null;

        // Removing the listeners stops these views from keeping references to the listener
        // objects, which hold the binding and the fragment.
        resetView.setOnClickListener(null);
        resetView = null;
        matchView.setOnClickListener(null);
        matchView = null;
        matchCancelView.setOnClickListener(null);
        matchCancelView = null;
    }
}
