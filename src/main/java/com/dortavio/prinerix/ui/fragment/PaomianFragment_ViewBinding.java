/*
 * Looks up each bound view of the fragment by id in the inflated layout and assigns it to the
 * matching field. It also routes the reset view's click to a PaomianResetClickListener. unbind
 * reverses this: it clears every field and the click listener. A missing or wrongly typed view
 * makes the constructor throw. A second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.PaomianResetClickListener;

public class PaomianFragment_ViewBinding implements Unbinder {
    public PaomianFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's own field is nulled.
     */
    public View resetView;

    @UiThread
    public PaomianFragment_ViewBinding(PaomianFragment target, View source) {
        this.target = target;
        target.mRootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootRl'", RelativeLayout.class);
        target.mSplitV = Utils.findRequiredView(source, R.id.v_split, "field 'mSplitV'");
        // This id comes from the io.rong.imkit resources rather than the app's own R.
        target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
        // The description names both the field and onReset, so a missing-view error reports both
        // uses of this view.
        View view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mResetTv' and method 'onReset'");
        target.mResetTv = Utils.castView(view, R.id.tv_reset, "field 'mResetTv'", TextView.class);
        this.resetView = view;
        view.setOnClickListener(new PaomianResetClickListener(this, target));
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
        target.mState1Ll = Utils.findRequiredViewAsType(source, R.id.ll_state1, "field 'mState1Ll'", RelativeLayout.class);
        target.mState2Ll = Utils.findRequiredViewAsType(source, R.id.ll_state2, "field 'mState2Ll'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mPaomianRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mPaomianRv'", RecyclerView.class);
        target.mPaomianAudioTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_paomian_audio_tips, "field 'mPaomianAudioTipsTv'", TextView.class);
        target.mPaomianLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_paomian_left, "field 'mPaomianLeftTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any later call reach the else branch. Nulling every bound
        // field leaves the fragment holding no views.
        PaomianFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mRootRl = null;
            target.mSplitV = null;
            target.mTitleTv = null;
            target.mDescTv = null;
            target.mResetTv = null;
            target.mBackIv = null;
            target.mHeadIv = null;
            target.mState1Ll = null;
            target.mState2Ll = null;
            target.mRefreshLayout = null;
            target.mPaomianRv = null;
            target.mPaomianAudioTipsTv = null;
            target.mPaomianLeftTv = null;
            this.resetView.setOnClickListener(null);
            this.resetView = null;

        } else{
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
