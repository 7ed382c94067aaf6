/*
 * Lists the user's friends page by page. setupViews wires the back button, the loading view's
 * retry button, the pull-to-refresh and load-more callbacks, and a vertical list with its adapter.
 * It then shows the loading state and starts the first fetch. refreshData always requests page 0,
 * while loadMore requests whatever pageIndex currently holds, and nextPage is the only code here
 * that advances it. The listener and response objects are built with this activity, and the static
 * accessors return its paging state, adapter and list by activity reference.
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

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.FriendListCloseListener;
import app.ui.listener.FriendAdapterListener;
import app.ui.listener.FriendListRefreshListener;
import app.ui.listener.FriendLoadMoreListener;
import app.ui.listener.FriendLoadMoreResponse;
import app.ui.listener.FriendRefreshClickListener;
import app.ui.listener.FriendRefreshResponse;

import java.util.ArrayList;
import java.util.List;

public class SCMyFriendActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mUserRv;

    /**
     * Found with findViewById rather than ButterKnife, so it is only set once setupViews runs.
     */
    public XLoadingView loadingView;
    public List<UserInfo> userList;
    public UserFriendAdapter userAdapter;

    public int pageIndex = 0;
    /**
     * Item count requested per fetch; refreshData and loadMore both send it unchanged.
     */
    public int pageSize = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_follow);
        ButterKnife.bind(this);
        setupViews();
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
    public void setupViews() {
        super.setupViews();

        loadingView = (XLoadingView) findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new FriendRefreshClickListener(this));
        mBackIv.setOnClickListener(new FriendListCloseListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserRv.setLayoutManager(layoutManager);
        mUserRv.setItemAnimator(new DefaultItemAnimator());
        mUserRv.setFocusableInTouchMode(false);
        // Keeps an existing adapter if one is already set, so its items survive a repeated
        // setupViews call.
        if (userAdapter == null) {
            userAdapter = new UserFriendAdapter(this, new FriendAdapterListener(this));
        }
        mUserRv.setAdapter(userAdapter);
        mRefreshLayout.setOnRefreshListener(new FriendListRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new FriendLoadMoreListener(this));

        // The loading state is shown before the first request so the list does not sit empty while
        // the request is in flight.
        loadingView.showLoading();
        refreshData();
    }

    public void refreshData() {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        // Resetting to 0 makes a pull-to-refresh start again from the first page, however far
        // load-more had gone.
        pageIndex = 0;
        BTSweet.getInstance().fetchUsers(pageIndex, pageSize, new FriendRefreshResponse(this));
    }

    public void loadMore() {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        // pageIndex is not changed here. The page sent is what the last nextPage calls left, e.g.
        // after refreshData and two nextPage calls it is 2.
        BTSweet.getInstance().fetchUsers(pageIndex, pageSize, new FriendLoadMoreResponse(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 返回当前页码，并将页码加一
    public static int nextPage(SCMyFriendActivity friendActivity){
       // Post-increment: with pageIndex 3 this returns 3 and leaves the field at 4.
       return friendActivity.pageIndex++;
    }

    public static UserFriendAdapter getUserAdapter(SCMyFriendActivity friendActivity){
        return friendActivity.userAdapter;
    }

    /**
     * Returns the raw list, which is null until refreshData or loadMore has run.
     */
    public static List getUserList(SCMyFriendActivity friendActivity){
        return  friendActivity.userList;
    }

    public static int getPageSize(SCMyFriendActivity friendActivity){
       return friendActivity.pageSize;
    }

}
