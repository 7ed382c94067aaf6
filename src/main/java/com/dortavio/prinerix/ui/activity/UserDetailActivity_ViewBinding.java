/*
 * Binds UserDetailActivity's views to its fields and attaches click listeners to the clickable
 * ones, then releases both in unbind. The constructor looks up each required view under a root
 * view, casts it into the matching activity field, and for clickable views also keeps the uncast
 * View in a field of this class. Those kept views exist so unbind can remove the listeners later;
 * unbind nulls the activity's fields and clears target, so a second call throws. Each listener
 * object is built with this binding and the activity.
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

import app.ui.listener.UserDetailTouchClick;
import app.ui.listener.UserDetailFollowClick;
import app.ui.listener.UserDetailFollowClick2;
import app.ui.listener.UserDetailNoInfoCloseClick;
import app.ui.listener.UserDetailMoreClickListener;
import app.ui.listener.UserDetailNoInfoClickListener;
import app.ui.listener.UserDetailChatClickListener;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses null to detect a repeated call.
     */
    public UserDetailActivity target;

    /**
     * One field per clickable view, kept so unbind can detach listeners without another lookup.
     */
    public View moreView;
    public View noInfoView;
    public View chatView;
    public View touchView;
    public View followView;
    public View followSmallView;
    public View noInfoCloseView;

    @UiThread
    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        // With no explicit root, views are looked up under the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        // Clickable views are fetched and cast in separate steps so the uncast View can be stored
        // for unbind; the description names both the field and the handler method.
        View mMoreIv = Utils.findRequiredView(source, R.id.iv_more, "field 'mMoreIv' and method 'onMore'");
        target.mMoreIv = Utils.castView(mMoreIv, R.id.iv_more, "field 'mMoreIv'", ImageView.class);
        moreView = mMoreIv;
        // The listener receives both this binding and the activity.
        mMoreIv.setOnClickListener(new UserDetailMoreClickListener(this, target));
        View mNoInfoRl = Utils.findRequiredView(source, R.id.rl_no_info, "field 'mNoInfoRl' and method 'onNoInfo'");
        target.mNoInfoRl = Utils.castView(mNoInfoRl, R.id.rl_no_info, "field 'mNoInfoRl'", RelativeLayout.class);
        noInfoView = mNoInfoRl;
        mNoInfoRl.setOnClickListener(new UserDetailNoInfoClickListener(this, target));
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mTitleRl'", RelativeLayout.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLl'", LinearLayout.class);
        View mChatBtn = Utils.findRequiredView(source, R.id.btn_chat, "field 'mChatBtn' and method 'onChat'");
        target.mChatBtn = Utils.castView(mChatBtn, R.id.btn_chat, "field 'mChatBtn'", TextView.class);
        chatView = mChatBtn;
        mChatBtn.setOnClickListener(new UserDetailChatClickListener(this, target));
        View mTouchBtn = Utils.findRequiredView(source, R.id.btn_touch, "field 'mTouchBtn' and method 'onTouch'");
        target.mTouchBtn = Utils.castView(mTouchBtn, R.id.btn_touch, "field 'mTouchBtn'", TextView.class);
        touchView = mTouchBtn;
        mTouchBtn.setOnClickListener(new UserDetailTouchClick(this, target));
        // This button and btn_follow_small both name onFollow in their descriptions but get
        // different listener classes.
        View mFollowBtn = Utils.findRequiredView(source, R.id.btn_follow, "field 'mFollowBtn' and method 'onFollow'");
        target.mFollowBtn = Utils.castView(mFollowBtn, R.id.btn_follow, "field 'mFollowBtn'", TextView.class);
        followView = mFollowBtn;
        mFollowBtn.setOnClickListener(new UserDetailFollowClick(this, target));
        target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverIv'", ImageView.class);
        target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeadRl'", RelativeLayout.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
        target.mCustomTv = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'mCustomTv'", TextView.class);
        target.mBeautyTv = Utils.findRequiredViewAsType(source, R.id.tv_beauty_tag, "field 'mBeautyTv'", TextView.class);
        target.mFaceTv = Utils.findRequiredViewAsType(source, R.id.tv_face_tag, "field 'mFaceTv'", TextView.class);
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIv'", ImageView.class);
        target.mOnlineIv = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'mOnlineIv'", ImageView.class);
        target.mSexIv = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSexIv'", ImageView.class);
        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAgeTv'", TextView.class);
        target.mSexRl = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'mSexRl'", RelativeLayout.class);
        target.mTopRl = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mTopRl'", RelativeLayout.class);
        View mFollowBtnSmall = Utils.findRequiredView(source, R.id.btn_follow_small, "field 'mFollowBtnSmall' and method 'onFollow'");
        target.mFollowBtnSmall = Utils.castView(mFollowBtnSmall, R.id.btn_follow_small, "field 'mFollowBtnSmall'", TextView.class);
        followSmallView = mFollowBtnSmall;
        mFollowBtnSmall.setOnClickListener(new UserDetailFollowClick2(this, target));
        target.mHeadIvSmall = Utils.findRequiredViewAsType(source, R.id.iv_head_small, "field 'mHeadIvSmall'", ImageView.class);
        target.mNickNameTvSmall = Utils.findRequiredViewAsType(source, R.id.tv_nickname_small, "field 'mNickNameTvSmall'", TextView.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
        target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.header_panel, "field 'mHeaderPanel'", RelativeLayout.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The close icon has no activity field; only its click listener is bound and kept.
        View mNoInfoCloseIv = Utils.findRequiredView(source, R.id.iv_no_info_close, "method 'onNoInfoClose'");
        noInfoCloseView = mNoInfoCloseIv;
        mNoInfoCloseIv.setOnClickListener(new UserDetailNoInfoCloseClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets target be cleared before the fields are reset.
        UserDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields releases the views from the activity; any later use of these
        // fields in the activity sees null.
        target.mBackIv = null;
        target.mMoreIv = null;
        target.mNoInfoRl = null;
        target.mTitleRl = null;
        target.mBottomLl = null;
        target.mChatBtn = null;
        target.mTouchBtn = null;
        target.mFollowBtn = null;
        target.mCoverIv = null;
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
        target.mSexRl = null;
        target.mTopRl = null;
        target.mFollowBtnSmall = null;
        target.mHeadIvSmall = null;
        target.mNickNameTvSmall = null;
        target.mAppBar = null;
        target.mHeaderPanel = null;
        target.mTabBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing each listener drops the listener object, which holds this binding and the
        // activity, from its view.
        moreView.setOnClickListener(null);
        moreView = null;
        noInfoView.setOnClickListener(null);
        noInfoView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        touchView.setOnClickListener(null);
        touchView = null;
        followView.setOnClickListener(null);
        followView = null;
        followSmallView.setOnClickListener(null);
        followSmallView = null;
        noInfoCloseView.setOnClickListener(null);
        noInfoCloseView = null;
    }
}
