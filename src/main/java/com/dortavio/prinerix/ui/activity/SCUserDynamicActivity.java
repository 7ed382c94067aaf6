/*
 * Shows one user's posts in a single-tab pager under a collapsing app bar, with block, unblock and
 * report choices in a drop-down menu. onCreate reads a page index, a user id and an optional
 * UserInfo from the intent, builds the pager around one DynamicListFragment filtered by that id,
 * and then requests user info. onNewIntent reads the same extras on the existing instance,
 * re-filters the same fragment, reloads the info and resets the app bar offset to zero. Static
 * getters and setters let code holding the activity read or write currentPage, userInfo and
 * userId, or trigger the private toggleBlock. The activity registers with LogicPush in onCreate
 * and unregisters in onDestroy.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener.SCUserDynamicBackClickListener;
import app.ui.listener.SCUserDynamicOffsetListener;
import app.ui.listener.SCUserInfoResponse;
import app.ui.listener.SCUserDynamicMenuResponse;
import app.ui.listener.SCUserDynamicBlockResponse;
import app.ui.listener.SCUserDynamicUnblockResponse;

import java.util.ArrayList;
import java.util.List;

public class SCUserDynamicActivity extends BaseActivity implements LogicPush.IPushListener{
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.iv_more)
    public ImageView mMoreIv;
    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.iv_online)
    public ImageView mOnlineIv;
    @BindView(R.id.iv_cover)
    public ImageView mCoverIv;
    @BindView(R.id.rl_title)
    public RelativeLayout mTitleRl;
    @BindView(R.id.rl_top)
    public RelativeLayout mTopRl;
    @BindView(R.id.iv_head_small)
    public ImageView mHeadIvSmall;
    @BindView(R.id.tv_nickname_small)
    public TextView mNickNameTvSmall;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;
    @BindView(R.id.header_panel)
    public RelativeLayout mHeaderPanel;
    @BindView(R.id.tab_bar)
    public RelativeLayout mTabBar;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;


    /**
     * Created in initView2 and reused afterwards; onNewIntent depends on it already existing when
     * it changes the filter.
     */
    public DynamicListFragment dynamicFragment;
    public FragmentManager fragmentManager;
    /**
     * Written through setCurrentPage by code outside this class and read back through
     * getCurrentPage.
     */
    public int currentPage = 0;
    public List<Fragment> mFragments;

    /**
     * After the intent is read, a missing or empty uid is replaced with "1". The value is also
     * parsed as a long for the fragment filter, so it must hold a decimal number.
     */
    public String userId;
    /**
     * -1 means no page was requested, so the pager keeps its default page.
     */
    public int initialPage = -1;
    /**
     * Null when the intent carries no user_info; toggleBlock and onMore return early while it is
     * null.
     */
    public UserInfo userInfo;

    /**
     * These static accessors take the activity as an argument, so code holding only a reference
     * can read its state.
     */
    public static int getCurrentPage(SCUserDynamicActivity scUserDynamicActivity) {
        return scUserDynamicActivity.currentPage;
    }

    public static UserInfo getUserInfo(SCUserDynamicActivity scUserDynamicActivity) {
        return scUserDynamicActivity.userInfo;
    }

    public static String getUserId(SCUserDynamicActivity scUserDynamicActivity) {
        return scUserDynamicActivity.userId;
    }

    /**
     * Public entry point to the private toggleBlock.
     */
    public static void toggleBlockFrom(SCUserDynamicActivity scUserDynamicActivity) {
        scUserDynamicActivity.toggleBlock();
    }

    /**
     * If userInfo.isIsblack() is false, reportContent is sent with 1 and a block response handler;
     * otherwise it is sent with 0 and an unblock handler. Double clicks, a logged-out account and
     * a missing userInfo all end the method before any request is made.
     */
    private void toggleBlock() {
        // 过滤重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // 边界检测
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }
        if (userInfo == null) {
            return;
        }
        // Shown just before the request; nothing in this method hides it again.
        XLoadingDialog.with(this).show();
        if (!userInfo.isIsblack()) {
            BTAccount.getInstance().reportContent(userId, 1, new SCUserDynamicBlockResponse(this));
        } else {
            BTAccount.getInstance().reportContent(userId, 0, new SCUserDynamicUnblockResponse(this));
        }
    }

    @Override
    public void initView2() {
        super.initView2();
        mBackIv.setOnClickListener(new SCUserDynamicBackClickListener(this));
        mAppBar.addOnOffsetChangedListener(new SCUserDynamicOffsetListener(this));
        fragmentManager = getSupportFragmentManager();
        String[] mTabTitles = new String[]{getString(R.string.str_dynamic)};
        // The null check keeps an existing fragment if initView2 runs again on the same instance.
        if (dynamicFragment == null) {
            dynamicFragment = new DynamicListFragment();
        }

        // Filter mode 3 is used with the parsed user id. The same call in onNewIntent passes true
        // as the last argument instead of false.
        dynamicFragment.setFilter(3, Long.parseLong(userId), 0L, false);

        mFragments = new ArrayList<>();
        mFragments.add(dynamicFragment);

        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(fragmentManager,
                mFragments, mTabTitles);

        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setTextsize(14);
        mTabLayout.setTextSelectSize(14);
        mTabLayout.setTextBold(2);
        mTabLayout.setViewPager(mViewPager);

        // Only a page index of 0 or more from the intent moves the pager.
        if (initialPage >= 0) {
            mViewPager.setCurrentItem(initialPage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_user_dynamic);
        // Binding must follow setContentView, because the views are looked up in the window
        // content that call set.
        ButterKnife.bind(this);
        // Registered here and removed in onDestroy, so onMessage can reload user info while the
        // activity is alive.
        LogicPush.getInstance().addListener(this);
        // An exception while reading the extras is swallowed, keeping the values read so far and
        // the defaults for the rest.
        try {
            initialPage = getIntent().getIntExtra("page", -1);
            userId = getIntent().getStringExtra("uid");
            // Example: an intent with no uid, or with uid "", ends up with userId "1".
            if(TextUtils.isEmpty(userId))
                userId = "1";
            userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        } catch (Exception ignored) {
        }

        setStatusBarTransparent();
        // initView2 must run after the extras are read, because it parses userId for the fragment
        // filter.
        initView2();

        // User info is requested even when the intent already carried a UserInfo.
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPush.getInstance().removeListener(this);
    }

    @OnClick(R.id.iv_more)
    public void onMore(View view) {
        // 过滤重复点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // 边界检测
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }
        if (userInfo == null) {
            return;
        }
        // The first item reads unblock or block depending on userInfo.isIsblack(), which matches
        // the action toggleBlock would take for the same state. The second item is always report.
        List<String> menu = new ArrayList<>();
        menu.add(getString(userInfo.isIsblack() ? R.string.str_unblock : R.string.str_block));
        menu.add(getString(R.string.str_report));
        // The menu is anchored below mMoreIv, with 120 dp converted to pixels as its size
        // argument. The selection goes to SCUserDynamicMenuResponse.
        LogicDropMenu.getInstance()
                .showBelow(this, mMoreIv, menu, UtilSystem.dp2px(this, 120.0f),
                        new SCUserDynamicMenuResponse(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重新获参
        try {
            // The extras are read again with the same defaults as in onCreate, but the views and
            // the fragment are not rebuilt.
            initialPage = intent.getIntExtra("page", -1);
            userId = intent.getStringExtra("uid");
            if(TextUtils.isEmpty(userId))
                userId = "1";
            userInfo = (UserInfo) intent.getSerializableExtra("user_info");
        } catch (Exception ignored) {
        }

        // dynamicFragment was created in initView2, so this re-filters the existing fragment
        // instead of making a new one.
        dynamicFragment.setFilter(3, Long.parseLong(userId), 0L, true);
        if (initialPage >= 0) {
            mViewPager.setCurrentItem(initialPage);
        }
        loadUserInfo();
        // Resets the app bar so the new user's header starts fully expanded rather than at the
        // previous scroll position.
        resetAppBarOffset();
    }

    /**
     * Acts only when the app bar's CoordinatorLayout behavior is an AppBarLayout.Behavior; any
     * other behavior leaves the offset as it is. The offset is written only when it is not already
     * zero.
     */
    public void resetAppBarOffset() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int top = appBarBehavior.getTopAndBottomOffset();
            if (top != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    public void loadUserInfo() {
        //获取个人信息
        BTAccount.getInstance().fetchUserInfo(userId, new SCUserInfoResponse(this));
    }

    /**
     * Returns the value it stores, so a caller can assign the page and use it in one expression.
     */
    public static int setCurrentPage(SCUserDynamicActivity scUserDynamicActivity,int page) {
        scUserDynamicActivity.currentPage = page;
        return page;
    }

    public static UserInfo setUserInfo(SCUserDynamicActivity scUserDynamicActivity, UserInfo userInfo) {
        scUserDynamicActivity.userInfo = userInfo;
        return userInfo;
    }

    @Override public void onMessage(String type) {
        // Only the three listed message types trigger a reload; any other type is ignored.
        if (TextUtils.equals(type, "updatePhoto") || TextUtils.equals(type, "updateVideo") || TextUtils.equals(type, "updateWechatNumb")) {
            loadUserInfo();
        }
    }
}
