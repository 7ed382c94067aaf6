/*
 * Shows a paged list of users through UserBlackAdapter, with pull-to-refresh, pull-up load-more
 * and a retry view. onCreate inflates the layout and binds the views, then runs initView. initView
 * wires the back, retry, refresh and load-more listeners, attaches the adapter, shows loading and
 * calls refresh. refresh sets page to 0 and requests that page through BTAccount.fetchUserPage
 * with BlackListLoadCallback, while loadMore requests the current page with BlackListResponse.
 * Listener classes in another package share users, page, pageSize and adapter through the static
 * accessors.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserBlackAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.BlackListCloseListener;
import app.ui.listener.BlackListLoadCallback;
import app.ui.listener.BlackListLoadMoreListener;
import app.ui.listener.BlackListRefreshListener;
import app.ui.listener.BlackListRefreshListener2;
import app.ui.listener.BlackListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */

public class BlackListActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    public RecyclerView mUserRv;

    public XLoadingView loadingView;
    public List<UserInfo> users;
    public int page = 0;
    public int pageSize = 10;
    public UserBlackAdapter adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        // @BindView fields stay null until this call and initView uses all three, so the order
        // must be setContentView, then bind, then initView.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();

        loadingView = findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new BlackListRefreshListener(this));
        mBackIv.setOnClickListener(new BlackListCloseListener(this));
        //设置recycleview_用户
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserRv.setLayoutManager(layoutManager);
        mUserRv.setItemAnimator(new DefaultItemAnimator());
        mUserRv.setFocusableInTouchMode(false);
        // An adapter that already exists is kept when initView runs again.
        if (adapter == null) {
            adapter = new UserBlackAdapter(this);
        }
        mUserRv.setAdapter(adapter);

        //处理刷新
        mRefreshLayout.setOnRefreshListener(new BlackListRefreshListener2(this));
        mRefreshLayout.setOnLoadMoreListener(new BlackListLoadMoreListener(this));

        // Loading is shown first; neither refresh nor loadMore changes the loading view itself.
        loadingView.showLoading();
        refresh();
    }

    /**
     * 上拉加载
     */
    public void loadMore() {
        // Created lazily so getUsers hands callbacks a list instead of null once a fetch has
        // started.
        if (users == null) users = new ArrayList<>();
        // page is not advanced here; the value sent is whatever refresh or nextPage last left.
        BTAccount.getInstance().fetchUserPage(page, pageSize, new BlackListResponse(this));
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        if (users == null) users = new ArrayList<>();
        // Reset so a pull-down restarts from the first page; the existing users list is not
        // cleared here.
        page = 0;
        BTAccount.getInstance().fetchUserPage(page, pageSize, new BlackListLoadCallback(this));
    }

    // Static accessors used by the listener classes
    public static List<UserInfo> getUsers(BlackListActivity activity) {
        return activity.users;
    }

    public static int getPageSize(BlackListActivity activity) {
        return activity.pageSize;
    }

    // Returns the current page and advances it by one.
    public static int nextPage(BlackListActivity activity) {
        // Example: with page 0 this returns 0 and page becomes 1.
        return activity.page++;
    }

    public static UserBlackAdapter getAdapter(BlackListActivity activity) {
        return activity.adapter;
    }
}
