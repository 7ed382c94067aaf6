/*
 * Shows one user's profile header and a pager of that user's dynamic posts, identified by a uid
 * passed in the launching intent. onCreate and onNewIntent both read the intent extras, point the
 * single DynamicListFragment at that uid and then request the user's info, whose response object
 * stores userInfo through the static accessors at the end of the class. The click handlers and
 * toggleBlock each return early on a rapid double click and open the login screen when no account
 * is logged in. They also do nothing while userInfo is null. The activity registers with LogicPush
 * on create, unregisters on destroy, and reloads the profile on certain push messages.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import app.ui.listener.FollowResponse;
import app.ui.listener.UnfollowResponse;
import app.ui.listener.TouchResponse;
import app.ui.listener.DynamicMineBackClickListener;
import app.ui.listener.DynamicMineOffsetListener;
import app.ui.listener.DynamicMineInfoResponse;
import app.ui.listener.DynamicMineMenuResponse;
import app.ui.listener.DynamicMineBlockResponse;
import app.ui.listener.DynamicMineUnblockResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DynamicMineActivity extends BaseActivity implements LogicPush.IPushListener {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.iv_more)
    public ImageView mMoreIv;
    @BindView(R.id.header_panel)
    public RelativeLayout mHeaderPanel;
    @BindView(R.id.rl_head)
    public RelativeLayout mHeadRl;
    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.iv_online)
    public ImageView mOnlineIv;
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
    @BindView(R.id.iv_sex)
    public ImageView mSexIv;
    @BindView(R.id.tv_age)
    public TextView mAgeTv;
    @BindView(R.id.tv_city)
    public TextView mCityTv;
    @BindView(R.id.btn_follow)
    public TextView mFollowBtn;
    @BindView(R.id.btn_follow_small)
    public TextView mFollowBtnSmall;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;
    @BindView(R.id.tab_bar)
    public RelativeLayout mTabBar;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.rl_top)
    public RelativeLayout mTopRl;
    @BindView(R.id.iv_head_small)
    public ImageView mHeadIvSmall;
    @BindView(R.id.tv_nickname_small)
    public TextView mNickNameTvSmall;
    @BindView(R.id.btn_touch)
    public TextView mTouchBtn;
    @BindView(R.id.btn_chat)
    public TextView mChatBtn;
    @BindView(R.id.ll_bottom)
    public LinearLayout mBottomLl;

    public FragmentManager fragmentManager;
    public List<Fragment> mFragments;
    public DynamicListFragment listFragment;
    /**
     * Written and read only through the static setCurrentPage and getCurrentPage accessors;
     * nothing else in this class reads it.
     */
    public int currentPage = 0;

    /**
     * -1 means no page was requested; the value comes from the page extra and is applied to the
     * pager only when it is zero or more.
     */
    public int initialPage = -1;
    /**
     * Taken from the user_info extra if present and replaced later through setUserInfo; the click
     * handlers return without acting while it is null.
     */
    public UserInfo userInfo;
    /**
     * Kept as a string but parsed with Long.parseLong outside the try blocks when the fragment
     * filter is set, so it must hold a decimal number or that call throws NumberFormatException.
     */
    public String uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_dynamic);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods; it must run
        // after setContentView and before initView2 touches mBackIv or mAppBar.
        ButterKnife.bind(this);

        // Registered before setup so pushes arriving meanwhile reach onMessage; removed again in
        // onDestroy.
        LogicPush.getInstance().addListener(this);

        // Any exception while reading extras is caught and ignored, leaving later fields as they
        // were; an empty or absent uid falls back to "1".
        try {
            initialPage = getIntent().getIntExtra("page", -1);
            uid = getIntent().getStringExtra("uid");
            if(TextUtils.isEmpty(uid)){
                uid = "1";
            }
            userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        } catch (Exception e) {
        }

        // Views and the fragment filter are set up before the first fetch, since both depend on
        // uid.
        initView2();

        loadUserInfo();
    }

    @Override
    public void initView2() {
        super.initView2();
        mBackIv.setOnClickListener(new DynamicMineBackClickListener(this));
        mAppBar.addOnOffsetChangedListener(new DynamicMineOffsetListener(this));
        fragmentManager = getSupportFragmentManager();
        String[] titles = new String[]{
                getString(R.string.str_dynamic),
        };
        // The fragment is created only once; onNewIntent reuses this instance and only changes its
        // filter.
        if(listFragment == null){
            listFragment = new DynamicListFragment();
        }
        //设置查询条件
        listFragment.setFilter(3,Long.parseLong(uid),0L,false);

        mFragments = new ArrayList<>();
        mFragments.add(listFragment);

        // The titles array and the fragment list each hold one entry, so the pager and the tab
        // layout carry a single page.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, titles);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(2);

        mTabLayout.setTextsize(14);
        mTabLayout.setTextSelectSize(14);
        mTabLayout.setTextBold(2);
        mTabLayout.setViewPager(mViewPager);

        if (initialPage >= 0) {
            mViewPager.setCurrentItem(initialPage);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the same extras as onCreate, but re-filters the existing fragment with true as the
        // last argument instead of false, then expands the app bar so the new profile starts at
        // the top.
        try {
            initialPage = intent.getIntExtra("page", -1);
            uid = intent.getStringExtra("uid");
            if(TextUtils.isEmpty(uid)){
                uid = "1";
            }
            userInfo = (UserInfo) intent.getSerializableExtra("user_info");
        } catch (Exception e) {
        }

        //设置查询条件
        listFragment.setFilter(3,Long.parseLong(uid),0L,true);
        if (initialPage >= 0) {
            mViewPager.setCurrentItem(initialPage);
        }

        loadUserInfo();
        resetAppBarScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPush.getInstance().removeListener(this);
    }

    /**
     * Handles both the full-size and the small follow button. The follow state in userInfo picks
     * the call: when not followed it sends 1 with FollowResponse, otherwise 0 with
     * UnfollowResponse, and the loading dialog is shown before either request starts.
     */
    @OnClick({R.id.btn_follow, R.id.btn_follow_small})
    public void onFollow(View view){
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(this,"");
            return;
        }
        if(userInfo == null){
            return;
        }
        XLoadingDialog.with(this).show();
        if(!userInfo.isIsfollow()){
            BTAccount.getInstance().reportItem(uid, 1,new FollowResponse(this));
        }else{
            BTAccount.getInstance().reportItem(uid, 0,new UnfollowResponse(this));
        }
    }

    @OnClick(R.id.btn_touch)
    public void onTouch(View view){
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(this,"");
            return;
        }
        if(userInfo == null){
            return;
        }
        XLoadingDialog.with(this).show();
        // Uses account_id from the loaded userInfo, whereas the follow and block calls pass the
        // uid string.
        BTMarket.getInstance().blockAccount(userInfo.getAccount_id(),new TouchResponse(this));
    }

    @OnClick(R.id.btn_chat)
    public void onChat(View view){
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(this,"");
            return;
        }
        if(userInfo == null){
            return;
        }

        // Stores the user's id, name and 300 avatar in RongIM's user cache before opening the
        // private conversation. The account id becomes a string by concatenation with an empty
        // string.
        Uri uri = Uri.parse(userInfo.getAvatar_300());
        io.rong.imlib.model.UserInfo rongUser = new io.rong.imlib.model.UserInfo(""+userInfo.getAccount_id(),userInfo.getName(),uri);
        RongIM.getInstance().refreshUserInfoCache(rongUser);
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,""+userInfo.getAccount_id(),userInfo.getName());
    }

    @OnClick(R.id.iv_more)
    public void onMore(View view){
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(this,"");
            return;
        }

        if(userInfo == null){
            return;
        }
        // The menu holds two or three entries: block or unblock depending on isIsblack, then
        // report, then appraise only when isIsblack and isIsbeenblack are both false. For example,
        // isIsblack false and isIsbeenblack true gives block and report only.
        List<String> tips = new ArrayList<>();
        tips.add(getString(userInfo.isIsblack()?R.string.str_unblock:R.string.str_block));
        tips.add(getString(R.string.str_report));
        if(!userInfo.isIsblack() && !userInfo.isIsbeenblack()){
            tips.add(getString(R.string.str_appraise));
        }
        // Anchored below mMoreIv with a width of 120 dp, converted to pixels for the current
        // device.
        LogicDropMenu.getInstance().showBelow(this,mMoreIv,tips, UtilSystem.dip2px(this, 120),new DynamicMineMenuResponse(this));
    }

    /**
     * Private and reached from outside only through invokeToggleBlock; after the same
     * double-click, login and userInfo checks it sends 1 when not yet blocked and 0 otherwise.
     */
    private void toggleBlock(){
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(this,"");
            return;
        }
        if(userInfo == null){
            return;
        }
        XLoadingDialog.with(this).show();
        if(!userInfo.isIsblack()){
            BTAccount.getInstance().reportContent(uid, 1,new DynamicMineBlockResponse(this));
        }else{
            BTAccount.getInstance().reportContent(uid, 0,new DynamicMineUnblockResponse(this));
        }
    }

    // Scrolls the app bar back to its expanded position.
    public void resetAppBarScroll(){
        // Casts the layout params to CoordinatorLayout.LayoutParams, so mAppBar must sit in a
        // CoordinatorLayout; any behavior other than AppBarLayout.Behavior leaves the bar
        // untouched.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior){
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            // The setter runs only when the bar has been scrolled away from offset 0.
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Only starts the request for the current uid; the result is handled by
     * DynamicMineInfoResponse.
     */
    public void loadUserInfo(){
        BTAccount.getInstance().fetchUserInfo(uid, new DynamicMineInfoResponse(this));
    }

    @Override
    public void onMessage(String message) {
        // Only these three message strings trigger a reload; all other messages are ignored.
        if(TextUtils.equals(message, "updatePhoto") ||
                TextUtils.equals(message,"updateVideo") ||
                TextUtils.equals(message,"updateWechatNumb")){
            loadUserInfo();
        }
    }

    // Static accessors used by the listener classes
    public static UserInfo getUserInfo(DynamicMineActivity activity) {
        return activity.userInfo;
    }

    /**
     * Returns the stored value so a caller can assign it and use it in one expression.
     */
    public static UserInfo setUserInfo(DynamicMineActivity activity, UserInfo userInfo) {
        activity.userInfo = userInfo;
        return userInfo;
    }

    public static String getUid(DynamicMineActivity activity) {
        return activity.uid;
    }

    public static int getCurrentPage(DynamicMineActivity activity) {
        return activity.currentPage;
    }

    public static int setCurrentPage(DynamicMineActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public static void invokeToggleBlock(DynamicMineActivity activity) {
        activity.toggleBlock();
    }
}
