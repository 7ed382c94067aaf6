/*
 * Shows one user's profile page and lets the signed-in viewer follow, block, report, chat with or
 * run the touch action on that user. onCreate reads the target uid, optional start tab and any
 * passed UserInfo from the launch intent, builds a two-page ViewPager (dynamic list, then details)
 * under a collapsing app bar, then requests the profile through BTAccount with a callback object.
 * onNewIntent repeats the read for a new uid and reuses the existing fragments. Every action
 * handler first drops rapid repeat taps, sends logged-out users to login and does nothing while
 * userInfo is null. Listener classes elsewhere reach the activity's state through the public
 * static accessors at the end.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener.UserTouchResponse;
import app.ui.listener.UserDetailBackListener;
import app.ui.listener.UserDetailScrollListener;
import app.ui.listener.DynamicListListener;
import app.ui.listener.UserDetailInfoCallback;
import app.ui.listener.UserDetailMenuListener;
import app.ui.listener.UserBlockCallback;
import app.ui.listener.UserDetailUnblockResponse;
import app.ui.listener.UserDetailFollowResponse;
import app.ui.listener.UserDetailUnfollowResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseActivity implements LogicUserState.IUserStateListener, LogicPush.IPushListener {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.iv_more)
    public ImageView mMoreIv;

    @BindView(R.id.rl_no_info)
    public RelativeLayout mNoInfoRl;

    @BindView(R.id.rl_title)
    public RelativeLayout mTitleRl;

    @BindView(R.id.ll_bottom)
    public LinearLayout mBottomLl;

    @BindView(R.id.btn_chat)
    public TextView mChatBtn;

    @BindView(R.id.btn_touch)
    public TextView mTouchBtn;

    @BindView(R.id.btn_follow)
    public TextView mFollowBtn;

    @BindView(R.id.iv_cover)
    public ImageView mCoverIv;

    @BindView(R.id.rl_head)
    public RelativeLayout mHeadRl;

    @BindView(R.id.iv_head)
    public ImageView mHeadIv;

    @BindView(R.id.tv_nickname)
    public TextView mNickNameTv;

    @BindView(R.id.tv_custom_tag)
    public TextView mCustomTv;

    @BindView(R.id.tv_beauty_tag)
    public TextView mBeautyTv;

    @BindView(R.id.tv_face_tag)
    public TextView mFaceTv;

    @BindView(R.id.iv_vip)
    public ImageView mVipIv;

    @BindView(R.id.iv_online)
    public ImageView mOnlineIv;

    @BindView(R.id.iv_sex)
    public ImageView mSexIv;

    @BindView(R.id.tv_age)
    public TextView mAgeTv;

    @BindView(R.id.rl_sex)
    public RelativeLayout mSexRl;

    @BindView(R.id.rl_top)
    public RelativeLayout mTopRl;

    @BindView(R.id.btn_follow_small)
    public TextView mFollowBtnSmall;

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
     * Written by both setCurrentPage and setVerticalOffset, so it holds whichever value one of
     * them stored last.
     */
    public int currentPage = 0;
    public String uid;
    public UserInfo userInfo;
    /**
     * -1 means no tab was requested; only values of 0 or more make the pager switch pages.
     */
    public int page = -1;
    public FragmentManager fragmentManager;
    public List<Fragment> mFragments;
    public DynamicListFragment dynamicListFragment;
    public UserDetailFragment userDetailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);
        // Both registrations are undone in onDestroy, so the singletons stop calling back into
        // this activity once it is gone.
        LogicUserState.getInstance().addListener(this);
        LogicPush.getInstance().addListener(this);

        // An exception partway through leaves the fields read before it set and the later ones at
        // their earlier values, e.g. a failed UserInfo cast keeps userInfo null.
        try {
            page = getIntent().getIntExtra("page", -1);
            uid = getIntent().getStringExtra("uid");
            // A missing or empty uid becomes "1", so the Long.parseLong calls in initView2 and
            // onNewIntent always receive a string.
            if(TextUtils.isEmpty(uid)){
                uid = "1";
            }
            userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        } catch (Exception e) {
        }

        // Order matters: initView2 reads uid and page set above, and loadAccount needs the views
        // bound by ButterKnife.
        setStatusBarTransparent();
        initView2();
        loadAccount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicUserState.getInstance().removeListener(this);
        LogicPush.getInstance().removeListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            page = intent.getIntExtra("page", -1);
            uid = intent.getStringExtra("uid");
            if(TextUtils.isEmpty(uid)){
                uid = "1";
            }
            userInfo = (UserInfo) intent.getSerializableExtra("user_info");
        } catch (Exception e) {
        }
        // dynamicListFragment already exists from initView2 during onCreate; this call passes true
        // as the last argument, where the first setup passed false.
        dynamicListFragment.setFilter(3, Long.parseLong(uid), 0L, true);
        if(page >= 0){
            mViewPager.setCurrentItem(page);
        }
        loadAccount();
        // Resets the header to its unscrolled position so the new user's profile is not shown half
        // collapsed.
        scrollAppBarToTop();
    }

    @Override
    public void initView2() {
        super.initView2();
        mBackIv.setOnClickListener(new UserDetailBackListener(this));
        // setOutlineProvider exists only from API 21; removing the app bar's provider drops its
        // outline shadow, while the collapsing toolbar keeps a bounds outline.
        if (Build.VERSION.SDK_INT >= 21) {
            mAppBar.setOutlineProvider(null);
            findViewById(R.id.collapse_toolbar).setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        mAppBar.addOnOffsetChangedListener(new UserDetailScrollListener(this));

        //Fragments
        fragmentManager = getSupportFragmentManager();
        // Title order must match mFragments: index 0 is the dynamic list and index 1 the details,
        // which is what the page extra selects.
        final String[] mTitles = new String[]{getString(R.string.str_dynamic), getString(R.string.str_user_info_short)};

        // The null checks keep existing fragments if initView2 runs again rather than creating
        // duplicates.
        if (dynamicListFragment == null) {
            dynamicListFragment = new DynamicListFragment();
            dynamicListFragment.setListener(new DynamicListListener(this));
        }

        if (userDetailFragment == null) {
            userDetailFragment = new UserDetailFragment();
        }

        // Long.parseLong throws NumberFormatException if uid is not numeric, so uid must hold a
        // number such as "1024".
        dynamicListFragment.setFilter(3, Long.parseLong(uid), 0L, false);
        mFragments = new ArrayList<>();
        mFragments.add(dynamicListFragment);
        mFragments.add(userDetailFragment);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setTextsize(14f);
        mTabLayout.setTextSelectSize(14f);
        mTabLayout.setTextBold(2);
        mTabLayout.setViewPager(mViewPager);

        // ViewPager clamps the index to the adapter range, so a page of 5 opens the last page,
        // index 1.
        if(page >= 0){
            mViewPager.setCurrentItem(page);
        }
    }

    public void scrollAppBarToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // If the behavior is missing or of another type, nothing moves.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            // move the app bar back to offset 0 if it has been scrolled
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @OnClick({R.id.btn_follow, R.id.btn_follow_small})
    public void onFollow(View view) {
        // Repeated taps within the utility's debounce window are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // A logged-out viewer only sees the login screen; the follow request is not queued for
        // later.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }

        if (userInfo == null) {
            return;
        }

        XLoadingDialog.with(this).show();
        // isIsfollow false sends reportItem(uid, 1), true sends reportItem(uid, 0); each case gets
        // its own response object holding this activity.
        if (!userInfo.isIsfollow()) {
            BTAccount.getInstance().reportItem(uid, 1, new UserDetailFollowResponse(this));
        } else {
            BTAccount.getInstance().reportItem(uid, 0, new UserDetailUnfollowResponse(this));
        }
    }

    @OnClick(R.id.iv_more)
    public void onMore(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }

        if (userInfo == null) {
            return;
        }

        List<String> buttons = new ArrayList<>();
        // The first entry toggles: "unblock" when isIsblack is true, otherwise "block".
        buttons.add(getString(userInfo.isIsblack() ? R.string.str_unblock : R.string.str_block));
        buttons.add(getString(R.string.str_report));

        // The appraise entry appears only when neither side has blocked the other, giving three
        // entries; otherwise the menu has two.
        if (!userInfo.isIsblack() && !userInfo.isIsbeenblack()) {
            buttons.add(getString(R.string.str_appraise));
        }

        // The menu width is 120 dp converted to pixels for the current screen density.
        LogicDropMenu.getInstance().showBelow(this, mMoreIv, buttons, UtilSystem.dip2px(this, 120.0F), new UserDetailMenuListener(this));
    }

    @OnClick(R.id.btn_chat)
    public void onChat(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }

        if (userInfo == null) {
            return;
        }

        // The numeric account id becomes the chat id by string concatenation, e.g. 42 becomes
        // "42", and the same id opens the conversation below.
        io.rong.imlib.model.UserInfo _userInfo = new io.rong.imlib.model.UserInfo("" + userInfo.getAccount_id(), userInfo.getName(), Uri.parse(userInfo.getAvatar_300()));
        // Caching name and avatar before opening the chat lets the conversation screen show them.
        RongIM.getInstance().refreshUserInfoCache(_userInfo);
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "" + userInfo.getAccount_id(), userInfo.getName());
    }

    @OnClick(R.id.btn_touch)
    public void onTouch(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }

        if (userInfo == null) {
            return;
        }

        XLoadingDialog.with(this).show();
        // This call passes the account id from userInfo, not the uid string used by the follow and
        // block requests.
        BTMarket.getInstance().blockAccount(userInfo.getAccount_id(), new UserTouchResponse(this));
    }

    @OnClick(R.id.rl_no_info)
    public void onNoInfo(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        startActivity(new Intent(this, UserInfoActivity.class));
    }

    @OnClick(R.id.iv_no_info_close)
    public void onNoInfoClose(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // With LogicUserState now logged in, updateNoInfoVisibility takes its first branch and
        // hides the panel.
        LogicUserState.getInstance().setLoggedIn(true);
        updateNoInfoVisibility();
    }

    /**
     * Private; other classes reach it through toggleBlockFromOutside.
     */
    private void toggleBlock() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }
        if (userInfo == null) {
            return;
        }
        XLoadingDialog.with(this).show();
        // isIsblack false sends reportContent(uid, 1), true sends reportContent(uid, 0).
        if (!userInfo.isIsblack()) {
            BTAccount.getInstance().reportContent(uid, 1, new UserBlockCallback(this));
        } else {
            BTAccount.getInstance().reportContent(uid, 0, new UserDetailUnblockResponse(this));
        }
    }

    /**
     * The fetch result goes to UserDetailInfoCallback; the panel update right after uses the
     * account BTAccount already holds, not the fetched profile.
     */
    public void loadAccount() {
        BTAccount.getInstance().fetchUserInfo(uid, new UserDetailInfoCallback(this));
        updateNoInfoVisibility();
    }

    public void updateNoInfoVisibility() {
        Account account = BTAccount.getInstance().getAccount();
        // With no account the panel keeps whatever visibility it had.
        if (account == null) {
            return;
        }

        boolean showStart = false;
        // The panel shows only when LogicUserState is not logged in and at least one of wish,
        // usuals, like_peculiarity or hobby is null or empty; e.g. wish with 2 items and an empty
        // hobby list shows it.
        if (LogicUserState.getInstance().isLoggedIn()) {
            showStart = false;
        } else {
            if (account.getWish() == null || account.getWish().size() <= 0) {
                showStart = true;
            } else if (account.getUsuals() == null || account.getUsuals().size() <= 0) {
                showStart = true;
            } else if (account.getLike_peculiarity() == null || account.getLike_peculiarity().size() <= 0) {
                showStart = true;
            } else if (account.getHobby() == null || account.getHobby().size() <= 0) {
                showStart = true;
            }
        }

        if (showStart) {
            mNoInfoRl.setVisibility(View.VISIBLE);
        } else {
            mNoInfoRl.setVisibility(View.GONE);
        }
    }

    /**
     * Login needs no panel update here; only logout and verification changes refresh it.
     */
    @Override
    public void onLogin(Account account) {

    }

    @Override
    public void onLogout(Account account) {
        updateNoInfoVisibility();
    }

    @Override
    public void onVerifiedChanged(boolean hasVerified) {
        updateNoInfoVisibility();
    }

    @Override
    public void onMessage(String message) {
        // TextUtils.equals accepts null, so a null message matches none of the three and is
        // ignored.
        if (TextUtils.equals(message, "updatePhoto") || TextUtils.equals(message, "updateVideo") || TextUtils.equals(message, "updateWechatNumb")) {
            loadAccount();
        }
    }

    public static int getCurrentPage(UserDetailActivity activity) {
        return activity.currentPage;
    }

    /**
     * Returns the stored value so a caller can assign and read in one expression.
     */
    public static int setCurrentPage(UserDetailActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return activity.currentPage;
    }

    public static String getUid(UserDetailActivity activity) {
        return activity.uid;
    }

    public static UserInfo getUserInfo(UserDetailActivity activity) {
        return activity.userInfo;
    }

    public static UserInfo setUserInfo(UserDetailActivity activity, UserInfo userInfo) {
        activity.userInfo = userInfo;
        return activity.userInfo;
    }

    public static int getPage(UserDetailActivity activity) {
        return activity.page;
    }

    /**
     * Gives listener classes a way to run the private block toggle, with all its guards.
     */
    public static void toggleBlockFromOutside(UserDetailActivity activity) {
        activity.toggleBlock();
    }

    public static UserDetailFragment getUserDetailFragment(UserDetailActivity activity) {
        return activity.userDetailFragment;
    }

    // Static accessors used by the listener classes; currentPage holds the app bar's last offset
    public static int getVerticalOffset(UserDetailActivity activity) {
        return activity.currentPage;
    }

    /**
     * Writes the same field as setCurrentPage, so the two overwrite each other.
     */
    public static int setVerticalOffset(UserDetailActivity activity, int verticalOffset) {
        activity.currentPage = verticalOffset;
        return verticalOffset;
    }
}
