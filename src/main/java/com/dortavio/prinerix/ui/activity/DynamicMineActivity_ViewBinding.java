/*
 * Binds DynamicMineActivity's view fields to the views in its layout and wires five click
 * listeners, then undoes all of it on unbind. The constructor looks up each required view by id in
 * source, casts it to the field's type and stores it in the activity. For clickable views it also
 * keeps the raw View here and attaches a listener that holds both this binding and the activity.
 * unbind nulls the activity fields and detaches those listeners; a second call throws because the
 * activity reference is already gone.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener.DynamicMineChatClick;
import app.ui.listener.DynamicMineFollowClickListener;
import app.ui.listener.DynamicMineFollowClickListenerAlt;
import app.ui.listener.DynamicMineMoreClick;
import app.ui.listener.DynamicMineTouchClick;

public class DynamicMineActivity_ViewBinding implements Unbinder {


    /**
     * Target whose fields are filled in; unbind sets it to null, and a null here is how a repeated
     * unbind is detected.
     */
    public DynamicMineActivity activity;

    /**
     * This and the next four views are kept only so unbind can remove their click listeners after
     * the activity's own fields are cleared; each is the same object as the matching activity
     * field.
     */
    public View moreView;

    public View chatView;

    public View touchView;

    public View followView;

    public View followSmallView;

    @UiThread
    public DynamicMineActivity_ViewBinding(DynamicMineActivity activity) {
        // Binds against the window's decor view, so it must run after the activity has set its
        // content view, or the required lookups find nothing and throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicMineActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so a later call finds null and throws instead of
            // running the clearing twice.
            this.activity = null;
            target.mBackIv = null;
            target.mMoreIv = null;
            target.mBottomLl = null;
            target.mChatBtn = null;
            target.mTouchBtn = null;
            target.mFollowBtn = null;
            target.mHeadRl = null;
            target.mHeadIv = null;
            target.mNickNameTv = null;
            target.mCustomTv = null;
            target.mBeautyTv = null;
            target.mFaceTv = null;
            target.mVipIv = null;
            target.mOnlineIv = null;
            target.mSexIv = null;
            target.mAgeTv = null;
            target.mCityTv = null;
            target.mTopRl = null;
            target.mFollowBtnSmall = null;
            target.mHeadIvSmall = null;
            target.mNickNameTvSmall = null;
            target.mAppBar = null;
            target.mHeaderPanel = null;
            target.mTabBar = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            // Listeners are detached through the saved view references because the matching
            // activity fields were nulled just above; removing them stops the views from holding
            // listener objects that keep this binding and the activity.
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.chatView.setOnClickListener(null);
            this.chatView = null;
            this.touchView.setOnClickListener(null);
            this.touchView = null;
            this.followView.setOnClickListener(null);
            this.followView = null;
            this.followSmallView.setOnClickListener(null);
            this.followSmallView = null;
        }
    }

    @UiThread
    public DynamicMineActivity_ViewBinding(DynamicMineActivity activity, View source) {
        this.activity = activity;
        // Each findRequiredView call here throws IllegalStateException naming the quoted field
        // when the id is absent from source, and castView does the same on a type mismatch, so a
        // layout missing any of these ids fails at bind time rather than later with a null field.
        activity.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        // Clickable views are looked up untyped first so the same View can be saved for unbind and
        // given a listener, then cast into the typed activity field.
        View iv_mroe = Utils.findRequiredView(source, R.id.iv_more, "field 'mMoreIv' and method 'onMore'");
        activity.mMoreIv = Utils.castView(iv_mroe, R.id.iv_more, "field 'mMoreIv'", ImageView.class);
        this.moreView = iv_mroe;
        iv_mroe.setOnClickListener(new DynamicMineMoreClick(this, activity));
        activity.mBottomLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLl'", LinearLayout.class);
        View btn_chat = Utils.findRequiredView(source, R.id.btn_chat, "field 'mChatBtn' and method 'onChat'");
        activity.mChatBtn = Utils.castView(btn_chat, R.id.btn_chat, "field 'mChatBtn'", TextView.class);
        this.chatView = btn_chat;
        btn_chat.setOnClickListener(new DynamicMineChatClick(this, activity));
        View btn_touch = Utils.findRequiredView(source, R.id.btn_touch, "field 'mTouchBtn' and method 'onTouch'");
        activity.mTouchBtn = Utils.castView(btn_touch, R.id.btn_touch, "field 'mTouchBtn'", TextView.class);
        this.touchView = btn_touch;
        btn_touch.setOnClickListener(new DynamicMineTouchClick(this, activity));
        View btn_follow = Utils.findRequiredView(source, R.id.btn_follow, "field 'mFollowBtn' and method 'onFollow'");
        activity.mFollowBtn = Utils.castView(btn_follow, R.id.btn_follow, "field 'mFollowBtn'", TextView.class);
        this.followView = btn_follow;
        btn_follow.setOnClickListener(new DynamicMineFollowClickListener(this, activity));
        activity.mHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeadRl'", RelativeLayout.class);
        activity.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
        activity.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        activity.mCustomTv = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'mCustomTv'", TextView.class);
        activity.mBeautyTv = Utils.findRequiredViewAsType(source, R.id.tv_beauty_tag, "field 'mBeautyTv'", TextView.class);
        activity.mFaceTv = Utils.findRequiredViewAsType(source, R.id.tv_face_tag, "field 'mFaceTv'", TextView.class);
        activity.mVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIv'", ImageView.class);
        activity.mOnlineIv = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'mOnlineIv'", ImageView.class);
        activity.mSexIv = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSexIv'", ImageView.class);
        activity.mAgeTv = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAgeTv'", TextView.class);
        activity.mCityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mCityTv'", TextView.class);
        activity.mTopRl = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mTopRl'", RelativeLayout.class);
        // Same pattern as the other clickable views; the description names the same 'onFollow'
        // method as btn_follow, but this view gets DynamicMineFollowClickListenerAlt.
        View btn_follow_small = Utils.findRequiredView(source, R.id.btn_follow_small, "field 'mFollowBtnSmall' and method 'onFollow'");
        activity.mFollowBtnSmall = Utils.castView(btn_follow_small, R.id.btn_follow_small, "field 'mFollowBtnSmall'", TextView.class);
        this.followSmallView = btn_follow_small;
        btn_follow_small.setOnClickListener(new DynamicMineFollowClickListenerAlt(this, activity));
        activity.mHeadIvSmall = Utils.findRequiredViewAsType(source, R.id.iv_head_small, "field 'mHeadIvSmall'", ImageView.class);
        activity.mNickNameTvSmall = Utils.findRequiredViewAsType(source, R.id.tv_nickname_small, "field 'mNickNameTvSmall'", TextView.class);
        activity.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
        activity.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.header_panel, "field 'mHeaderPanel'", RelativeLayout.class);
        activity.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", RelativeLayout.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }
}
