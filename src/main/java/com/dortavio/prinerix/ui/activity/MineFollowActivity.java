/*
 * Lists the users the account follows in a RecyclerView that supports pull-to-refresh and
 * load-more, 20 at a time. initView wires the views and listeners, shows the loading view and
 * starts the first request. refreshList and loadMore both call BTAccount.fetchFollows with the
 * shared pageIndex and pageSize, but each passes a different response object to handle the result.
 * The static accessors give the listener classes the list, the page size, the adapter and the page
 * counter.
 */
package com.dortavio.prinerix.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserFollowAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.MineFollowBackClickListener;
import app.ui.listener.MineFollowLoadResponse;
import app.ui.listener.MineFollowRefreshListener;
import app.ui.listener.MineFollowRefreshListener2;
import app.ui.listener.MineFollowResponse;
import app.ui.listener.MineFollowRetryClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MineFollowActivity extends SwipeBaseActivity {

    public ImageView mBackIv;
    public RefreshLayout mRefreshLayout;
    public RecyclerView mUserRv;
    public XLoadingView loadingView;

    /**
     * Starts empty rather than null, so the accessor returns a usable list even before the first
     * response.
     */
    public List<UserInfo> userList = new ArrayList<>();
    /**
     * Zero-based page to request next; in this class only refreshList resets it and only
     * nextPageIndex advances it.
     */
    public int pageIndex = 0;
    public int pageSize = 20;
    public UserFollowAdapter followAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_follow);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        mBackIv = findViewById(R.id.iv_back);
        mRefreshLayout = findViewById(R.id.srl_list);
        mUserRv = findViewById(R.id.rv_list);
        loadingView = findViewById(R.id.xlv_root);

        mBackIv.setOnClickListener(new MineFollowBackClickListener(this));
        loadingView.setOnRetryClickListener(new MineFollowRetryClickListener(this));
        mUserRv.setLayoutManager(new LinearLayoutManager(this));
        mUserRv.setItemAnimator(new DefaultItemAnimator());
        followAdapter = new UserFollowAdapter(this);
        mUserRv.setAdapter(followAdapter);

        mRefreshLayout.setOnRefreshListener(new MineFollowRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new MineFollowRefreshListener2(this));

        // The loading view is shown before the first request so the screen has something to show
        // while the request runs.
        loadingView.showLoading();
        refreshList();
    }

    /**
     * 下拉刷新：从第一页重新加载
     */
    public void refreshList() {
        // Resetting to 0 before the call makes a refresh ask for the first page even after earlier
        // loads have advanced the counter.
        pageIndex = 0;
        BTAccount.getInstance().fetchFollows(pageIndex, pageSize, new MineFollowLoadResponse(this));
    }

    /**
     * 上拉加载：请求当前页
     */
    public void loadMore() {
        // pageIndex is not changed here, so repeated calls with no nextPageIndex between them ask
        // for the same page.
        BTAccount.getInstance().fetchFollows(pageIndex, pageSize, new MineFollowResponse(this));
    }

    // Static accessors used by the listener classes
    public static List<UserInfo> getUserList(MineFollowActivity activity) {
        return activity.userList;
    }

    public static int getPageSize(MineFollowActivity activity) {
        return activity.pageSize;
    }

    // Returns the current page index and advances it by one.
    public static int nextPageIndex(MineFollowActivity activity) {
        // Post-increment: with pageIndex 0 this returns 0 and leaves 1, so the following loadMore
        // requests page 1.
        return activity.pageIndex++;
    }

    public static UserFollowAdapter getFollowAdapter(MineFollowActivity activity) {
        return activity.followAdapter;
    }
}
