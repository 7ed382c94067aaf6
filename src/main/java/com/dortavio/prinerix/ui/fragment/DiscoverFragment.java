package com.dortavio.prinerix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.MessageActivity;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;
import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.ui.dialog.FilterDiscoverDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.ui.view.swipecard.CardConfig;
import com.dortavio.prinerix.ui.view.swipecard.RenRenCallback;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.DiscoverActionClickListener;
import app.ui.listener3.DiscoverFilterClickListener;
import app.ui.listener3.DiscoverLikeCallback;
import app.ui.listener3.DiscoverLoadCallback;
import app.ui.listener3.DiscoverNextCallback;
import app.ui.listener3.DiscoverRefreshListener;
import app.ui.listener3.DiscoverSilentLoadCallback;
import app.ui.listener3.DiscoverSwipeCallback;
import app.ui.listener3.UnreadCountCallback2;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现：卡片式推荐用户。喜欢、不喜欢和问答都经 LogicDiscover 回到这里。
 */
public class DiscoverFragment extends BaseFragment implements LogicDiscover.IDiscoverListener {
    public Unbinder unbinder;
    public RelativeLayout mRootRl;
    public RefreshLayout mRefreshLayout;
    public RecyclerView mUserRv;
    public RelativeLayout mNoInfoRl;
    public MsgView mMsgNumRtv;

    public View rootView;
    public XLoadingView loadingView;

    public List<UserInfo> userList;
    public DiscoverAdapter adapter;
    public RenRenCallback swipeCallback;

    public int page = 0;
    public int pageSize = 20;
    /**
     * Set once the server answers with an empty page: no further silent loads are asked for until
     * the first page is reloaded.
     */
    public boolean loading = false;
    /**
     * Card shown on top; a silent load is asked for when few cards are left behind it.
     */
    public int cardPosition = 0;
    public int unreadCount = 0;

    /**
     * Filter from FilterDiscoverDialog: sex (0 all) and [minAge, maxAge]; null until first set.
     */
    public int genderFilter = 0;
    public List<Integer> filterIds;

    // Accessors used by the listener classes.
    public static DiscoverAdapter getAdapter(DiscoverFragment fragment) {
        return fragment.adapter;
    }

    public static View getRootView(DiscoverFragment fragment) {
        return fragment.rootView;
    }

    public static RenRenCallback getSwipeCallback(DiscoverFragment fragment) {
        return fragment.swipeCallback;
    }

    public static List<UserInfo> getUserList(DiscoverFragment fragment) {
        return fragment.userList;
    }

    public static int nextPage(DiscoverFragment fragment) {
        return ++fragment.page;
    }

    public static boolean setLoading(DiscoverFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static int getUnreadCount2(DiscoverFragment fragment) {
        return fragment.unreadCount;
    }

    public static int setUnreadCount(DiscoverFragment fragment, int unreadCount) {
        fragment.unreadCount = unreadCount;
        return unreadCount;
    }

    @Override
    public void lazyLoad() {
        loadingView.showLoading();
        reloadFirstPage();
    }

    public void initView() {
        loadingView = rootView.findViewById(R.id.xlv_root);
        // The empty state may offer VIP, history and profile buttons.
        int[] actionIds = new int[]{R.id.xloading_tv_go_vip, R.id.xloading_tv_history, R.id.xloading_tv_no_info};
        for (int id : actionIds) {
            View action = loadingView.findViewById(id);
            if (action != null) {
                action.setOnClickListener(new DiscoverActionClickListener(this));
            }
        }

        if (userList == null) {
            userList = new ArrayList<>();
        }
        CardConfig.init(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mUserRv.setLayoutManager(manager);
        mUserRv.setItemAnimator(null);
        if (adapter == null) {
            adapter = new DiscoverAdapter(getActivity());
        }
        mUserRv.setAdapter(adapter);
        swipeCallback = new DiscoverSwipeCallback(this, mUserRv, adapter, userList);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(mUserRv);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new DiscoverRefreshListener(this));

        refreshNoInfoBanner();
    }

    /**
     * The banner asks for questions while the signed-in account has none.
     */
    public void refreshNoInfoBanner() {
        Account account = BTAccount.getInstance().getAccount();
        boolean noInfo = account != null && (account.getQuestions() == null || account.getQuestions().size() == 0);
        mNoInfoRl.setVisibility(noInfo ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts again from the first page (0) with the current filter.
     */
    public void reloadFirstPage() {
        page = 0;
        loading = false;
        cardPosition = 0;
        BTSweet.getInstance().searchUsers(genderFilter, 0, filterIds, page, pageSize, new DiscoverLoadCallback(this));
    }

    /**
     * Called before the top card leaves. Fewer than three cards behind it fetch the next page
     * without a loading view.
     */
    public void onCardPositionChanged(int position) {
        cardPosition = position;
        if (!loading && userList != null && userList.size() - position <= 3) {
            BTSweet.getInstance().searchUsers(genderFilter, 0, filterIds, page, pageSize, new DiscoverSilentLoadCallback(this));
        }
    }

    /**
     * A card dragged right comes back to the stack.
     */
    public void onCardRestored(int position, UserInfo userInfo) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void loadUnreadCount() {
        unreadCount = 0;
        String[] senders = new String[]{"1001", "1002", "1003", "1004"};
        for (String sender : senders) {
            RongIM.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, sender, new UnreadCountCallback2(this));
        }
    }

    public void onMessage(View view) {
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    public void onNoInfoClose(View view) {
        mNoInfoRl.setVisibility(View.GONE);
    }

    public void onFilter(View view) {
        FilterDiscoverDialog dialog = new FilterDiscoverDialog(getActivity());
        dialog.show();
        if (filterIds != null) {
            dialog.applyFilter(genderFilter, filterIds);
        }
        dialog.getConfirmButton().setOnClickListener(new DiscoverFilterClickListener(this, dialog));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        LogicDiscover.getInstance().addListener(this);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisibleInHierarchy() && BTAccount.getInstance().isLoggedIn()) {
            loadUnreadCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicDiscover.getInstance().removeListener(this);
        unbinder.unbind();
    }

    ////////////////////////////////
    // LogicDiscover.IDiscoverListener

    /**
     * Questions answered on SCUserQuestionsActivity: the card leaves the stack.
     */
    @Override
    public void onUserAdded(int position, UserInfo userInfo) {
        if (position < 0 || userList == null || position >= userList.size()) return;
        userList.remove(position);
        adapter.setData(userList);
        adapter.notifyDataSetChanged();
        if (userList.size() == 0) {
            reloadFirstPage();
        }
    }

    /**
     * Dislike: the server records the pass, then the card swipes out.
     */
    @Override
    public void onUserRemoved(int position, UserInfo userInfo) {
        if (userInfo == null || position < 0) return;
        BTSweet.getInstance().fetchState(userInfo.getAccount_id(), new DiscoverNextCallback(this, position));
    }

    /**
     * Question button: the user's questions open, unless none are set.
     */
    @Override
    public void onUserChanged(int position, UserInfo userInfo) {
        if (userInfo == null) return;
        if (userInfo.getQuestions() == null || userInfo.getQuestions().size() == 0) {
            XToast.showCaution(getString(R.string.sc_ta_not_set_questions));
            return;
        }
        Intent intent = new Intent(getActivity(), SCUserQuestionsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("user_info", userInfo);
        startActivity(intent);
    }

    /**
     * Like: the server records it; DiscoverLikeCallback shows a match and swipes the card out.
     */
    @Override
    public void onUserMoved(int position, UserInfo userInfo) {
        if (userInfo == null || position < 0) return;
        BTSweet.getInstance().fetchCount(userInfo.getAccount_id(), new DiscoverLikeCallback(this, userInfo, position));
    }

    /**
     * A like stored the count left on the account: the cards rebind to show or hide their like
     * button. The stack is not reloaded here: a new list would arrive while the liked card is
     * still swiping out, and its removal by position would then hit the wrong card.
     */
    @Override
    public void onRefresh() {
        if (rootView == null) return;
        // Posted, so a swipe-out started by the same answer still finds the top card laid out.
        mUserRv.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
