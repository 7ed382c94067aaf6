/*
 * Main chat tab page: a collapsing header with an answers entry, a notification-permission banner
 * and a someone-likes-you entry, above a one-tab pager holding ChatListFragment. onCreateView
 * binds views through ButterKnife, registers with LogicDiscover and the RongIM unread-count
 * observer, builds the pager and refreshes the banner; onDestroy undoes the registrations and the
 * binding. Data loads through the base lazy load and again on pull-to-refresh: the private
 * conversation list from RongIM, then the answer list from BTSweet, each handled by a callback
 * class holding this fragment. Clicks that open other pages send logged-out users to login first.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.TabEntity;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCAnswersActivity;
import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.AnswerListCallback;
import app.ui.listener3.ChatLikeyouConfirm;
import app.ui.listener3.ChatLoadMoreListener;
import app.ui.listener3.ChatNotifyAuthCallback;
import app.ui.listener3.ChatOffsetListener;
import app.ui.listener3.ChatPageChangeListener;
import app.ui.listener3.ChatPermissionFailedCallback;
import app.ui.listener3.ChatPermissionOpenedCallback;
import app.ui.listener3.ChatRefreshListener;
import app.ui.listener3.ChatTabSelectListener;
import app.ui.listener3.ChatTargetIdsCallback;
import app.ui.listener3.ChatUnreadObserver;
import app.ui.listener3.UserInfoResponse;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;
import io.rong.pushperm.RongPushPremissionsCheckHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页-聊天页面
 */
public class ChatFragment extends BaseFragment implements LogicDiscover.IDiscoverListener {
    public Unbinder unbinder;
    @BindView(R.id.rl_no_notify)
    public RelativeLayout mNotifyRl;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;
    @BindView(R.id.header_panel)
    public RelativeLayout mHeaderPanel;
    @BindView(R.id.rl_title)
    public RelativeLayout mTitleRl;

    @BindView(R.id.rtv_answer_num)
    public MsgView mAnswerNumRtv;
    @BindView(R.id.tv_notify_auth)
    public TextView mNotifyAuthTv;
    @BindView(R.id.rl_answer_yes)
    public RelativeLayout mAnswerYesRl;
    @BindView(R.id.rl_answer_no)
    public RelativeLayout mAnswerNoRl;

    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.rl_someone_like_you)
    public RelativeLayout mLikeyouRl;
    @BindView(R.id.tv_someone_like_you)
    public TextView mLikeyouTv;

    @BindView(R.id.tv_question)
    public TextView mQuestionTv;
    @BindView(R.id.tv_answer)
    public TextView mAnswerTv;

    @BindView(R.id.tab_common)
    public CommonTabLayout mTabLayout;
    @BindView(R.id.vp_list)
    public ViewPager mViewPager;

    /**
     * Written through setCurrentTab and read through getCurrentTab.
     */
    public int currentTab = 0;
    public View rootView;

    public FragmentManager mFragmentManager;
    public List<Fragment> fragments;

    /**
     * Kept across initView calls so the same list page is placed in the pager.
     */
    public Fragment chatListFragment;

    /**
     * Created with the fragment and registered in onCreateView; onDestroy removes this same
     * instance.
     */
    public IUnReadMessageObserver unreadObserver = new ChatUnreadObserver(this);

    // Accessors used by the page's listener classes.
    public static int getCurrentTab(ChatFragment fragment) {
        return fragment.currentTab;
    }

    /**
     * Overrides the base lazy load, so onFirstShow is never called for this page.
     */
    @Override
    public void lazyLoad() {
        loadChatData();
    }

    /**
     * Pull-to-refresh reloads the same data as the lazy load.
     */
    public void dispatchLazyLoad() {
        // BaseFragment's dispatchLazyLoad is private, so this public method does not replace it:
        // the base lifecycle still calls its own version, and this one loads unconditionally.
        loadChatData();
    }

    public void loadChatData() {
        // 加载首页消息
        RongIM.getInstance().getConversationList(new ChatTargetIdsCallback(this), Conversation.ConversationType.PRIVATE);

        // The answer list is requested right after the conversation request is issued, without
        // waiting for its callback.
        loadSweets();
    }

    public void initView() {
        // The permission test button only shows in debug mode.
        mNotifyAuthTv.setVisibility(BTConstants.isDebugMode() ? View.VISIBLE : View.GONE);

        mRefreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new ChatLoadMoreListener(this));
        // On Lollipop and later the app bar draws no outline, so it casts no elevation shadow,
        // while the collapsing toolbar uses its bounds as its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAppBar.setOutlineProvider(null);
            rootView.findViewById(R.id.collapse_toolbar).setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        mAppBar.addOnOffsetChangedListener(new ChatOffsetListener(this));

        //创建fragment的页面
        String[] tabs = new String[]{getString(R.string.str_chat)};
        if (chatListFragment == null) {
            chatListFragment = new ChatListFragment();
        }
        mFragmentManager = getChildFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(chatListFragment);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(mFragmentManager, fragments, tabs);
        // With a single page the offscreen limit keeps nothing extra; the child fragment manager
        // ties the list page to this fragment's lifecycle.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);

        //为Tabs的进行数据初始化
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Tabs carry only a title; both icon ids are 0.
            tabEntities.add(new TabEntity(tabs[i], 0, 0));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new ChatTabSelectListener(this));
        //开始时候的选择
        mViewPager.addOnPageChangeListener(new ChatPageChangeListener(this));
        // Selects the first and only page once the change listener is in place.
        mViewPager.setCurrentItem(0);
    }

    public void loadSweets() {
        BTSweet.getInstance().fetchAnswerList(0, 1, new AnswerListCallback(this));
    }

    public void refreshNotifyBanner() {
        // Every path leaves the banner hidden; outside debug mode or for a verified user nothing
        // else happens.
        if (!BTConstants.isDebugMode()) {
            mNotifyRl.setVisibility(View.GONE);
            return;
        }

        if (LogicUserState.getInstance().isVerified()) {
            mNotifyRl.setVisibility(View.GONE);
            return;
        }
        mNotifyRl.setVisibility(View.GONE);

        // In debug mode for an unverified user, the push-permission check runs and its dialog
        // outcome goes to ChatPermissionFailedCallback.
        RongPushPremissionsCheckHelper.checkPermissionsAndShowDialog(getActivity(), new ChatPermissionFailedCallback(this));
    }

    @OnClick(R.id.rl_answer)
    public void onAnswer(View view) {
        // Rapid repeat taps are ignored; a logged-out user gets the login screen instead of the
        // answers page.
        if (NoDoubleClickUtils.isDoubleClick()) { return; }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
        } else {
            startActivity(new Intent(getActivity(), SCAnswersActivity.class));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, null);
        // Binding must come before initView and refreshNotifyBanner, which both use the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);

        // Paired with removeListener in onDestroy.
        LogicDiscover.getInstance().addListener(this);

        // 接收未读消息
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.SYSTEM);

        initView();
        refreshNotifyBanner();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogicDiscover.getInstance().removeListener(this);

        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);

        // The binding throws IllegalStateException on a second unbind, so this depends on
        // onCreateView having bound views exactly once.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_my_friend)
    public void onMyFriend(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) { return; }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
        } else {
            startActivity(new Intent(getActivity(), SCMyFriendActivity.class));
        }
    }

    @OnClick(R.id.iv_no_notify_close)
    public void onNoInfoClose(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) { return; }

        // Marking the user verified makes refreshNotifyBanner take its early branch, so the banner
        // stays hidden and no permission check runs.
        LogicUserState.getInstance().setVerified(true);
        refreshNotifyBanner();
    }

    @OnClick(R.id.rl_no_notify)
    public void onNotify(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) { return; }

        // Same permission check as the banner refresh, but the result goes to
        // ChatPermissionOpenedCallback.
        RongPushPremissionsCheckHelper.checkPermissionsAndShowDialog(getActivity(), new ChatPermissionOpenedCallback(this));
    }

    @OnClick(R.id.tv_notify_auth)
    public void onNotifyAuth(View view) {
        RongPushPremissionsCheckHelper.checkPermissionsAndShowDialog(getActivity(), new ChatNotifyAuthCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the banner only when this page and every BaseFragment parent are visible.
        boolean isVisible = isUserVisibleInHierarchy();

        if (isVisible) {
            refreshNotifyBanner();
        }
    }

    @OnClick(R.id.rl_someone_like_you)
    public void onSomeoneLikeyou(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) { return; }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }

        // Strings come from the application context, while the window is anchored to the host
        // activity's decor view, so getActivity() must be non-null here.
        Context context = BaseApplication.getInstance();
        PromptWindow popWindow = new PromptWindow(context);
        popWindow.showTitle(context.getString(R.string.str_tips));
        popWindow.showContent(context.getString(R.string.sc_someone_likeyou_tips));
        popWindow.centerContent();
        popWindow.showOkButton(context.getString(R.string.str_confirm));
        popWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
        // The OK listener receives both the fragment and the window.
        popWindow.getOkButton().setOnClickListener(new ChatLikeyouConfirm(this, popWindow));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Nothing to do before the first lazy load
        if (!pageStarted) { return; }

        // The base call above may have just run the first load and set pageStarted; when visible,
        // the status bar turns transparent with light mode set.
        if (isVisibleToUser) {
            XStatusBar.setColor(getActivity(), getResources().getColor(R.color.transparent), 0);
            XStatusBar.setLightMode(getActivity());
        }
    }

    /**
     * Stores the tab index and returns it unchanged.
     */
    public static int setCurrentTab(ChatFragment fragment, int currentTab) {
        fragment.currentTab = currentTab;
        return currentTab;
    }

    /**
     * The raw list is passed on unchecked; its elements are used as Long user ids.
     */
    public static void requestMarketUsers(ChatFragment fragment, List list) {
        fragment.loadMarketUsers(list);
    }

    ////////////////////////////////
    // LogicDiscover.IDiscoverListener
    @Override
    public void onUserAdded(int index, UserInfo element) { }

    /**
     * Every discover callback here has an empty body, so registering with LogicDiscover has no
     * visible effect on this page.
     */
    @Override
    public void onRefresh() { }

    @Override
    public void onUserRemoved(int index, UserInfo element) { }

    @Override
    public void onUserChanged(int index, UserInfo element) { }

    @Override
    public void onUserMoved(int index, UserInfo element) { }

    ////////////////////////////////
    // fetch
    private void loadMarketUsers(List<Long> userIds) {
        // Users are fetched by id from BTMarket; UserInfoResponse receives the result along with
        // this fragment.
        BTMarket.getInstance().fetchUsersByIds(userIds, new UserInfoResponse(this));
    }
}
