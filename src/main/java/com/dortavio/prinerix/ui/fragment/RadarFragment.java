/*
 * Builds the radar tab: a horizontal strip of post chats above a pager whose pages are
 * RadarListFragment instances, one per label fetched from the server. initView, run from lazyLoad,
 * starts two asynchronous fetches, for labels and for chats, and their response handlers get this
 * fragment's lists and adapter through the static accessors at the bottom. publishPost, which
 * outside code reaches through publishPostOf, files text under the label of the current page.
 * Registrations made in onCreateView with LogicRadar and RongIM are undone in onDestroy.
 * Visibility changes are passed to the child pages as onResume and onPause calls.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.SCPostChatActivity;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.adapter.SCPostChatHeaderAdapter;
import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.dortavio.prinerix.ui.view.NoScrollViewPager;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicRadar;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener3.DiscussionCleanupCallback;
import app.ui.listener3.MyPostsResponse;
import app.ui.listener3.RadarChatResponseHandler;
import app.ui.listener3.RadarLabelsResponseHandler;
import app.ui.listener3.RadarSendResponse;
import app.ui.listener3.RadarTextSendListener;
import app.ui.listener3.RadarUnreadCountObserver;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RadarFragment extends BaseFragment implements LogicRadar.IRadarListener {
    /**
     * Pages of the pager, rebuilt by setupViewPager; index i holds the page for lables.get(i).
     */
    public List<Fragment> fragments;
    public Unbinder unbinder;
    /**
     * Chats shown in the header strip; loadPostChats creates it empty and containsPostChat
     * searches it.
     */
    public List<PostChat> postChats;
    public SCPostChatHeaderAdapter postChatHeaderAdapter;
    /**
     * Labels in the order received; null until loadLables runs, and tab i is built from the
     * element at index i.
     */
    public List<AllLables.Lable> lables;
    /**
     * Recreated on every showPublishDialog, because dismissPublishDialog drops the old instance
     * first.
     */
    public InputTextMsgDialog publishDialog;
    /**
     * Shared by all instances because isRapidClick is static; it starts at 0, so the first call is
     * never rapid.
     */
    public static long lastClickTime;
    public View rootView;
    @BindView(R.id.tab_common)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_list)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.rv_chat)
    public RecyclerView mPostChatRv;
    @BindView(R.id.iv_publish)
    public ImageView mPublishIv;
    @BindView(R.id.rtv_chat_unread_num)
    public MsgView mMsgNumRtv;
    /**
     * Registered in onCreateView for discussion conversations only and removed in onDestroy; it
     * holds a reference to this fragment.
     */
    public IUnReadMessageObserver unreadObserver = new RadarUnreadCountObserver(this);
    public FragmentManager mFragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout attributes are not applied
        // against a container.
        rootView = inflater.inflate(R.layout.fragment_radar, null);
        // The unbinder is the generated RadarFragment_ViewBinding, whose unbind in onDestroy
        // throws if it is called a second time.
        unbinder = ButterKnife.bind(this, rootView);
        // Subscribes onEvent to LogicRadar events; the matching removeListener is in onDestroy.
        LogicRadar.getInstance().addListener(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.DISCUSSION);
        return rootView;


    }

    @Override
    public void lazyLoad() {
        // Only the view setup runs here; the two fetches it starts fill the tabs and the chat
        // strip.
        initView();

    }


    public void dispatchLazyLoad() {
        // Fetches discussion conversations with a callback that holds this fragment; unlike
        // lazyLoad it does not set up the view.
        RongIM.getInstance().getConversationList(new DiscussionCleanupCallback(this), Conversation.ConversationType.DISCUSSION);
    }

    public void initView() {
        // Horizontal list for the chat strip; setFocusableInTouchMode(false) stops it from taking
        // focus on touch.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPostChatRv.setLayoutManager(manager);
        mPostChatRv.setItemAnimator(new DefaultItemAnimator());
        mPostChatRv.setFocusableInTouchMode(false);
        // Reuses the adapter if loadPostChats already created it, so data already put into it is
        // kept.
        if (postChatHeaderAdapter == null) {
            postChatHeaderAdapter = new SCPostChatHeaderAdapter(getActivity());
        }

        mPostChatRv.setAdapter(postChatHeaderAdapter);
        // setupViewPager hands this manager to the pager adapter, so initView must run before the
        // tabs are built.
        mFragmentManager = getChildFragmentManager();

        loadLables();
        loadPostChats();
    }

    public void refreshTabs() {

        if (!pageStarted) return;
        // With no labels the tabs were never built, so both fetches are retried; with labels
        // present only the chats and the visible page are refreshed.
        if (lables == null || lables.size() <= 0) {
            loadLables();
            loadPostChats();
        } else {
            if (mViewPager == null || fragments == null) return;
            loadPostChats();
            int page = mViewPager.getCurrentItem();
            if (page < fragments.size()) {
                // The cast holds because setupViewPager fills fragments only with
                // RadarListFragment.
                RadarListFragment radarListFragment = (RadarListFragment) fragments.get(page);
                radarListFragment.dispatchLazyLoad();
            }
        }
    }

    private void publishPost(String msg) {
        // Without the pager or labels there is no category to post under, so the text is dropped
        // without a message.
        if (mViewPager == null || lables == null) return;
        // Empty or null text shows the input hint as a caution instead of sending.
        if (TextUtils.isEmpty(msg)) {
            XToast.showCaution(getString(R.string.sc_publish_post_hint));
            return;
        }
        int page = mViewPager.getCurrentItem();
        // Page index equals label index because tab i was built from lables.get(i); for example,
        // the third tab is page 2 and sends lables.get(2).getCode().
        if (page < lables.size()) {
            BTSweet.getInstance().submitPosts(lables.get(page).getCode(), msg, new RadarSendResponse(this));
        }
    }

    // True when called again within 300 ms of the previous call.
    public static synchronized boolean isRapidClick() {
        long time = System.currentTimeMillis();
        // Example: calls at 1000 and 1250 ms differ by 250, which is at most 300, so the result is
        // true; a call at 1600 differs by 350, so it is false.
        boolean rapid = (time - lastClickTime) <= 300L;
        // Stored even when the call is rapid, so calls arriving every 200 ms stay rapid for as
        // long as they continue.
        lastClickTime = time;
        return rapid;
    }

    public void showPublishDialog() {
        // Any earlier dialog is dismissed and nulled first, so the branch below always runs and
        // each open gets a fresh dialog, hint and send listener.
        dismissPublishDialog();
        if (publishDialog == null) {
            publishDialog = new InputTextMsgDialog(getActivity(), R.style.dialog_center);
            publishDialog.setHint(getString(R.string.sc_publish_post_hint));
            publishDialog.setSendListener(new RadarTextSendListener(this));
        }
        publishDialog.show();
    }

    private void dismissPublishDialog() {
        if (publishDialog != null) {
            if (publishDialog.isShowing()) {
                publishDialog.dismiss();
            }
            // cancel is called even after dismiss; the reference is then dropped so the next show
            // builds a new dialog.
            publishDialog.cancel();
            publishDialog = null;
        }
    }

    public void setupViewPager() {
        // Without labels there is nothing to build; an empty list gives a pager with no pages.
        if (lables == null) return;

        if (fragments == null) fragments = new ArrayList<>();
        // Old pages are removed before refilling, so a repeat call does not append a second set.
        fragments.clear();
        List<String> tabArray = new ArrayList<>();
        // At most nine tabs are shown.
        for (int i = 0; i < Math.min(9, lables.size()); i++) {
            tabArray.add(lables.get(i).getName());

            RadarListFragment fragment = new RadarListFragment();
            // Pages are built with load set to false, so no fetch starts here; each page fetches
            // in its own lazyLoad. With 12 labels, only the first 9 get a tab and a page.
            fragment.setCategory(lables.get(i).getCode(), false);
            fragments.add(fragment);
        }
        String[] tabStr = tabArray.toArray(new String[tabArray.size()]);
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(mFragmentManager, fragments, tabStr);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen: nine tabs give a limit of nine.
        mViewPager.setOffscreenPageLimit(tabArray.size());
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.colorMain));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.colorGray));
        mTabLayout.setIndicatorColor(getResources().getColor(R.color.colorMain));
        mTabLayout.setIndicatorHeight(2);
        mTabLayout.setIndicatorWidth(20);
        mTabLayout.setTextBold(0);
        mTabLayout.setTextsize(14);
        mTabLayout.setTextSelectSize(15);
        mTabLayout.setTabPadding(20);
        // A rebuild always returns to the first tab.
        mViewPager.setCurrentItem(0);
    }

    public void loadPostChats() {


        // List and adapter are created before the asynchronous fetch, so getPostChats and
        // getHeaderAdapter return non-null values once this has run.
        if (postChats == null) {
            postChats = new ArrayList<>();
        }
        if (postChatHeaderAdapter == null) {
            postChatHeaderAdapter = new SCPostChatHeaderAdapter(getActivity());
        }
        BTSweet.getInstance().fetchChats(new RadarChatResponseHandler(this));
    }

    public boolean containsPostChat(String chatId) {

        // A null or empty list has nothing to match.
        if (postChats == null || postChats.size() == 0) return false;

        for (PostChat chat : postChats) {
            // TextUtils.equals also matches when both ids are null.
            if (TextUtils.equals(chat.getChat_id(), chatId)) {
                return true;
            }
        }
        return false;
    }

    public void loadLables() {

        // Same pattern as loadPostChats: an empty list exists before the fetch, so getLables
        // returns non-null once this has run.
        if (lables == null) {
            lables = new ArrayList<>();
        }

        BTSweet.getInstance().fetchLabels(new RadarLabelsResponseHandler(this));
    }

    @OnClick(R.id.iv_publish)
    public void onPublish(View view) {

        // Each click handler first drops repeated taps through NoDoubleClickUtils, then sends
        // logged-out users to login instead of going on.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }
        showPublishDialog();
    }

    @OnClick(R.id.tv_my_speech)
    public void onMyPost(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }

        // The loading dialog opens before the fetch; the response object also receives the clicked
        // view.
        XLoadingDialog.create(getActivity()).show();
        BTSweet.getInstance().fetchPosts(new MyPostsResponse(this, view));
    }

    @OnClick(R.id.rl_chat)
    public void onChat(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }
        startActivity(new Intent(getActivity(), SCPostChatActivity.class));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Ignored before pageStarted; after that, tab visibility is passed down to every child
        // page.
        if (!pageStarted) return;
        if (isVisibleToUser) {

            // The tab sets a transparent status bar in light mode each time it becomes visible.
            XStatusBar.setColor(getActivity(), getResources().getColor(R.color.transparent), 0);
            XStatusBar.setLightMode(getActivity());

            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    // RadarListFragment.onResume restarts only when it is visible in the
                    // hierarchy, so off-screen pages that receive this do not restart.
                    fragment.onResume();
                }
            }
        } else {
            // 相当于Fragment的onPause

            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    fragment.onPause();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView; the two registrations made there are then
        // removed.
        unbinder.unbind();
        LogicRadar.getInstance().removeListener(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
    }

    @Override
    public void onEvent(String key) {

        if (TextUtils.equals(key, "refreshPostChats")) {

            // Debounced with the shared 300 ms timer, so a burst of refresh events spaced closer
            // than that triggers only the first fetch.
            if(RadarFragment.isRapidClick()) return;
            loadPostChats();
        }
    }

    // Accessors used by the page's listener classes.
    public static SCPostChatHeaderAdapter getHeaderAdapter(RadarFragment fragment) {
        return fragment.postChatHeaderAdapter;
    }

    public static List<AllLables.Lable> getLables(RadarFragment fragment) {
        return fragment.lables;
    }

    public static List<PostChat> getPostChats(RadarFragment fragment) {
        return fragment.postChats;
    }

    public static void publishPostOf(RadarFragment fragment, String msg) {
        // Gives outside callers a way into the private publishPost, with all of its checks.
        fragment.publishPost(msg);
    }
}
