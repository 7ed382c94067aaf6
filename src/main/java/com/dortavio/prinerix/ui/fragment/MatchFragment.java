/*
 * Drives a match screen with two panels, idle and matching, switched by setState. onCreateView
 * binds the views, picks balloon images by the account's sex, wires listeners, starts looping
 * decorative animations and then enters the idle state. Tapping the match area sets the matching
 * flag, clears the cancelled flag, shows the matching panel and posts a start task two seconds
 * later. Cancel sets the cancelled flag and returns to idle. Lazy loading fetches an unread count
 * from BTMarket, and static accessors expose the matching and cancelled flags to code outside the
 * class.
 */
package com.dortavio.prinerix.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.view.HeadAnimView;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.BalloonAnimationTask;
import app.ui.listener3.HeadAnimationStartTask;
import app.ui.listener3.MatchCancelResponse;
import app.ui.listener3.MatchLeftResponse;
import app.ui.listener3.MatchLoadMoreListener;
import app.ui.listener3.MatchRefreshListener;
import app.ui.listener3.MatchStartRunnable;
import app.ui.listener3.MatchTabClickListener;

public class MatchFragment extends BaseFragment {

    /**
     * State codes accepted by setState; any other value leaves both panels hidden.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_MATCHING = 2;

    public Unbinder unbinder;
    public View rootView;
    @BindView(R.id.rl_root)
    public RelativeLayout mRootRl;
    @BindView(R.id.v_split)
    public View mSplitV;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_desc)
    public TextView mDescTv;
    @BindView(R.id.tv_reset)
    public TextView mResetTv;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.animation_balloon)
    public ImageView mAnimBalloonIv;
    @BindView(R.id.animation_top_left)
    public ImageView mAnimLeftIv;
    @BindView(R.id.animation_top_right)
    public ImageView mAnimRightIv;
    @BindView(R.id.iv_matching_balloon)
    public ImageView mMatchingBalloonIv;
    @BindView(R.id.iv_anim_city_left)
    public ImageView mAnimCityLeftIv;
    @BindView(R.id.iv_anim_city_right)
    public ImageView mAnimCityRightIv;
    @BindView(R.id.fl_head_anim)
    public HeadAnimView mHeadAnimFl;
    @BindView(R.id.ll_state1)
    public RelativeLayout mState1Ll;
    @BindView(R.id.ll_state2)
    public RelativeLayout mState2Ll;
    @BindView(R.id.srl_list)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_match)
    public RelativeLayout mMatchRl;
    @BindView(R.id.rl_match_cancel)
    public RelativeLayout mMatchCancelRl;
    @BindView(R.id.tv_match_left)
    public TextView mMatchLeftTv;
    public XLoadingView loadingView;

    /**
     * Starts at 0, which matches neither state code, so the first setState(STATE_IDLE) in
     * onCreateView is not skipped by the equality check in setState.
     */
    public int mState = 0;
    /**
     * Blocks onMatch while a match is under way; in this class only onMatch and setMatching write
     * it, and cancelling does not clear it.
     */
    public boolean matching = false;
    public AnimationDrawable receiveAnimation;
    public long lastBackPressTime;
    /**
     * Set to true by onMatchCancel and back to false each time onMatch starts a match; read from
     * outside through isCancelled.
     */
    public boolean cancelled = false;

    /**
     * Returns the value it stores so the call can sit inside an expression.
     */
    public static boolean setMatching(MatchFragment fragment, boolean matching) {
        fragment.matching = matching;
        return matching;
    }

    public static boolean isCancelled(MatchFragment fragment) {
        return fragment.cancelled;
    }

    @Override
    public void lazyLoad() {
        fetchMarketData();
    }

    /**
     * Unlike lazyLoad, which always fetches, this refetches only after pageStarted from
     * BaseFragment is true.
     */
    public void dispatchLazyLoad() {
        if (pageStarted) {
            fetchMarketData();
        }
    }

    /**
     * Runs after ButterKnife binding, because every view field used here is filled by the binding.
     * With no account, the balloon images and head view keep their layout defaults.
     */
    public void initView() {
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            mHeadAnimFl.setSex(account.getSex());
            // Sex 1 selects the male balloon, and any other value, such as 0 or 2, selects the
            // female one; the same rule applies to both balloon views.
            mAnimBalloonIv.setImageResource(account.getSex() == 1 ? R.drawable.bg_balloon_male : R.drawable.bg_balloon_female);
            mMatchingBalloonIv.setImageResource(account.getSex() == 1 ? R.drawable.bg_balloon_male : R.drawable.bg_balloon_female);
        }
        receiveAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_paomian_receive);
        // The reset control is shown only in debug mode, so onReset can only be tapped there.
        mResetTv.setVisibility(BTConstants.isDebugMode() ? View.VISIBLE : View.GONE);
        mBackIv.setOnClickListener(new MatchTabClickListener(this));
        mRefreshLayout.setOnRefreshListener(new MatchRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new MatchLoadMoreListener(this));
    }

    /**
     * Returns early when the state is unchanged. Otherwise it hides both panels, the back icon and
     * the split view, then shows the panel for the new state. The back icon and split view are
     * never made visible again here. Example: setState(2) from state 1 hides everything and shows
     * only mState2Ll.
     */
    public void setState(int state) {
        if (mState == state) return;
        mState = state;
        mState1Ll.setVisibility(View.GONE);
        mState2Ll.setVisibility(View.GONE);
        mBackIv.setVisibility(View.GONE);
        mSplitV.setVisibility(View.GONE);
        switch (mState) {
            case STATE_IDLE:
                mState1Ll.setVisibility(View.VISIBLE);
                break;
            case STATE_MATCHING:
                mState2Ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * The response object is handed this fragment; what happens with the count is decided there.
     */
    public void fetchMarketData() {
        BTMarket.getInstance().fetchUnreadCount(new MatchLeftResponse(this));
    }

    /**
     * The city views reuse the same two animation resources as the top corner views. Each view
     * gets its own Animation instance, because loadAnimation builds a new one per call. The linear
     * interpolator keeps the motion at constant speed.
     */
    public void startAnimations() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_left);
        animation.setInterpolator(new LinearInterpolator());
        mAnimLeftIv.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_right);
        animation.setInterpolator(new LinearInterpolator());
        mAnimRightIv.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_left);
        animation.setInterpolator(new LinearInterpolator());
        mAnimCityLeftIv.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_right);
        animation.setInterpolator(new LinearInterpolator());
        mAnimCityRightIv.startAnimation(animation);

        // The balloon and head animations start 500 ms after the corner animations, each posted on
        // its own view's message queue.
        mAnimBalloonIv.postDelayed(new BalloonAnimationTask(this), 500);

        mHeadAnimFl.postDelayed(new HeadAnimationStartTask(this), 500);
    }

    /**
     * In the idle state, the first press, or any press more than 2000 ms after the last one, shows
     * a toast and records the time. lastBackPressTime starts at 0, so the very first press always
     * toasts. Example: a press at 10000 toasts, and a press at 11500 (a gap of 1500) finishes the
     * activity. In the matching state, back only returns to idle and does not set cancelled.
     */
    public void onBackPressed() {
        if (mState == STATE_IDLE) {
            // A second press within two seconds closes the activity
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                XToast.showPlain(getString(R.string.str_exit_tips));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                getActivity().finish();
            }
        } else if (mState == STATE_MATCHING) {
            setState(STATE_IDLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView and startAnimations, which read the bound fields, and
        // setState comes last so the idle panel is shown on a fully set-up view.
        rootView = inflater.inflate(R.layout.fragment_match, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        startAnimations();
        setState(STATE_IDLE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and detaches the click listeners; a second unbind on the
        // same binder throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_match)
    public void onMatch(View view) {
        // Ignores taps that NoDoubleClickUtils treats as a repeat, and also any tap while a match
        // is already in progress.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (matching) return;
        matching = true;
        cancelled = false;
        setState(STATE_MATCHING);
        // The start task runs 2000 ms later from mMatchRl's queue; cancelled was reset just
        // before, so the task sees false unless cancel is tapped in between.
        mMatchRl.postDelayed(new MatchStartRunnable(this), 2000);
    }

    @OnClick(R.id.rl_match_cancel)
    public void onMatchCancel(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Only cancelled and the visible state change here; the posted start task is not removed,
        // and matching keeps its value.
        cancelled = true;
        setState(STATE_IDLE);
    }

    @OnClick(R.id.tv_reset)
    public void onReset(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // The status reset request gets a response object bound to this fragment.
        BTMarket.getInstance().requestStatusReset(new MatchCancelResponse(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Status bar changes apply only after the page has started and only when the fragment
        // becomes visible, setting a transparent colour with light-mode icons.
        if (!pageStarted) return;
        if (isVisibleToUser) {
            XStatusBar.setColor(getActivity(), getResources().getColor(R.color.transparent), 0);
            XStatusBar.setLightMode(getActivity());
        }
    }
}
