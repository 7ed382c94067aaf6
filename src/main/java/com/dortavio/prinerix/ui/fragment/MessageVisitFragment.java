/*
 * Shows the people who visited the current account, in one of two layouts chosen by account type.
 * onCreateView binds views, registers for user-state changes and calls initView, which sets up a
 * three-column grid for ordinary accounts, a single-column list for type 2 accounts, and the
 * refresh listeners. dispatchLazyLoad reads the account from BTAccount, shows the matching state
 * container and asks BTMarket for visitors with a callback that holds this fragment. The user
 * lists and adapters are kept here and exposed through static accessors.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.adapter.VisitorNorAdapter;
import com.dortavio.prinerix.ui.adapter.VisitorVipAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.VisitorsResponse;
import app.ui.listener3.VisitorsCallback;
import app.ui.listener3.VisitClickListener;
import app.ui.listener3.VisitRefreshListener;
import app.ui.listener3.VisitLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息-访问人员
 */
public class MessageVisitFragment extends BaseFragment implements LogicUserState.IUserStateListener {
    /**
     * Set by ButterKnife.bind; unbind in onDestroy nulls every bound view.
     */
    public Unbinder unbinder;
    public View rootView; //缓存Fragment view
    /**
     * Assigned in initView by findViewById, not by binding.
     */
    public XLoadingView loadingView;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_visitor_vip)
    public RelativeLayout mVisitorRl;
    /**
     * Container shown for accounts whose owner type is not 2.
     */
    @BindView(R.id.ll_state1)
    public RelativeLayout mState1Ll;
    /**
     * Container shown for owner type 2 accounts.
     */
    @BindView(R.id.ll_state2)
    public RelativeLayout mState2Ll;
    @BindView(R.id.tv_total)
    public TextView mTotalTv;
    @BindView(R.id.tv_match)
    public TextView mMatchTv;
    @BindView(R.id.tv_vip_tips)
    public TextView mVipTipsTv;
    @BindView(R.id.rv_list_nor)
    public RecyclerView mUserNorRv;
    @BindView(R.id.rv_list_vip)
    public RecyclerView mUserVipRv;

    public final static int STATE_NORMAL = 1;
    public final static int STATE_VIP = 2;

    /**
     * 模块初始状态
     */
    public int mState = 0;

    //pageInfo
    public int pageIndex = 0;
    public int pageSize = 10;

    /**
     * Adapters are created once and reused whenever initView runs again.
     */
    public VisitorNorAdapter normalAdapter;
    public VisitorVipAdapter vipAdapter;
    /**
     * Created by dispatchLazyLoad only on the branch that needs it, so the other list can stay
     * null.
     */
    public List<UserInfo> vipUsers;
    public List<UserInfo> normalUsers;

    @Override
    public void lazyLoad() {
        // Loading is shown only when an account exists; otherwise dispatchLazyLoad returns early
        // and nothing would clear it.
        if (BTAccount.getInstance().getAccount() != null) {
            loadingView.showLoading();
        }
        dispatchLazyLoad();
    }

    /**
     * 根据账号类型拉取访客列表
     */
    public void dispatchLazyLoad() {
        // 是否有账号数据
        Account acc = BTAccount.getInstance().getAccount();
        // With no account, neither container's visibility is changed and no request is sent.
        if (acc == null) {
            return;
        }

        // 当前是否 vip
        if (acc.getOwner_type() == 2) {
            // Exactly one of the two state containers is visible after either branch.
            mState1Ll.setVisibility(View.GONE);
            mState2Ll.setVisibility(View.VISIBLE);
            if (vipUsers == null) {
                vipUsers = new ArrayList<>();
            }
            BTMarket.getInstance().fetchVisitors(new VisitorsResponse(this));
        } else {
            mState1Ll.setVisibility(View.VISIBLE);
            mState2Ll.setVisibility(View.GONE);
            if (normalUsers == null) {
                normalUsers = new ArrayList<>();
            }
            // Same fetch call as the type 2 branch; only the callback class that receives the
            // result differs.
            BTMarket.getInstance().fetchVisitors(new VisitorsCallback(this));
        }
    }

    /**
     * 初始化UI组件
     */
    public void initView() {
        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new VisitClickListener(this));

        // 普通部分
        // 3列显示
        LinearLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserNorRv.setLayoutManager(manager);
        mUserNorRv.setItemAnimator(new DefaultItemAnimator());
        mUserNorRv.setFocusableInTouchMode(false);

        if (normalAdapter == null) {
            normalAdapter = new VisitorNorAdapter(getActivity());
        }

        mUserNorRv.setAdapter(normalAdapter);

        // VIP部分
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mUserVipRv.setLayoutManager(manager1);
        mUserVipRv.setItemAnimator(new DefaultItemAnimator());
        mUserVipRv.setFocusableInTouchMode(false);

        if (vipAdapter == null) {
            vipAdapter = new VisitorVipAdapter(getActivity());
        }

        mUserVipRv.setAdapter(vipAdapter);

        // Both lists share the one refresh layout, so refresh and load-more events go to the same
        // pair of listeners for either state.
        mRefreshLayout.setOnRefreshListener(new VisitRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new VisitLoadMoreListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_visit_list, null);
        // Binding comes before initView, which uses mUserNorRv, mUserVipRv and mRefreshLayout.
        unbinder = ButterKnife.bind(this, rootView);

        LogicUserState.getInstance().addListener(this); //监听用户状态变更
        initView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops user-state callbacks before the views are unbound.
        LogicUserState.getInstance().removeListener(this); //注销监听
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) {
        }
    }

    @OnClick(R.id.btn_open_vip)
    public void onVip(View view) {
        // A repeated tap that NoDoubleClickUtils reports as a double click is dropped, so only one
        // product screen opens.
        if (NoDoubleClickUtils.isDoubleClick()) { return; }

        startActivity(new Intent(getActivity(), ProductActivity.class));
    }

    //该类名下的静态方法  显示某些变量
    public static List<UserInfo> getVipUsers(MessageVisitFragment fragment){
        // Static accessors return the given fragment's lists and adapters; the lists may still be
        // null before dispatchLazyLoad has run.
        return fragment.vipUsers;
    }

    //该类名下的静态方法  显示某些变量
    public static VisitorVipAdapter getVipAdapter(MessageVisitFragment fragment){
        return fragment.vipAdapter;
    }

    //该类名下的静态方法  显示某些变量
    public static List<UserInfo> getNormalUsers(MessageVisitFragment fragment){
        return fragment.normalUsers;
    }

    //该类名下的静态方法  显示某些变量
    public static VisitorNorAdapter getNormalAdapter(MessageVisitFragment fragment){
        return fragment.normalAdapter;
    }


    // ------------ 模块数据更新回调 ------------------------

    @Override
    public void onLogin(Account account) {

    }

    @Override
    public void onLogout(Account account) {
        // Re-runs the account check; if no account exists at that moment, the early return leaves
        // the views unchanged.
        dispatchLazyLoad();
    }

    @Override
    public void onVerifiedChanged(boolean isVerified) {

    }
}
