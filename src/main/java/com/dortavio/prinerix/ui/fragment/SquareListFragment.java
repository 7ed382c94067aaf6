/*
 * Shows a paged list of user profiles fetched with BTMarket.searchUsers and keeps the search
 * filter in its own fields. onCreateView binds the views and runs initView, which picks a
 * two-column staggered grid or a single-column list from the logged-in account's sex and attaches
 * the refresh and load-more listeners. refreshList restarts the search at offset 0. setFilter
 * stores new criteria and either refreshes at once or sets needsRefresh, and setUserVisibleHint
 * runs that deferred refresh when the page becomes visible. Static accessors give the listener
 * classes the adapter, page size, list and offset.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserSquareAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.utils.UtilSystem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.SquareUserResponseCallback;
import app.ui.listener3.SquareListResponse;
import app.ui.listener3.SquareClickListener;
import app.ui.listener3.SquareRefreshListener;
import app.ui.listener3.SquareLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SquareListFragment extends BaseFragment {


    public List<UserInfo> userList;
    public UserSquareAdapter adapter;
    /**
     * Request offset sent to searchUsers; refreshList resets it to 0 and nextOffset raises it by
     * one.
     */
    public int offset = 0;
    public int pageSize = 30;
    public int minAge;
    public int maxAge;
    public int minHeight;
    public int maxHeight;
    public String keyword;
    public List<Integer> filterList1;
    public List<Integer> filterList2;
    public List<Integer> filterList3;
    public List<Integer> filterList4;
    /**
     * Set when setFilter runs while the page is inactive; cleared by refreshList and checked in
     * setUserVisibleHint.
     */
    public boolean needsRefresh = false;

    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mUserRv;

    public View rootView;
    public Unbinder unbinder;
    public XLoadingView loadingView;

    @Override
    public void lazyLoad() {
        // The loading view is shown first, then the list is fetched from offset 0.
        loadingView.showLoading();
        refreshList();
    }

    public void initView() {
        loadingView = rootView.findViewById(R.id.xlv_root);
        // Retry taps go to a SquareClickListener that holds this fragment.
        loadingView.setOnRetryClickListener(new SquareClickListener(this));

        // Defaults to the grid; only a logged-in account whose sex is not 1 switches to the list,
        // so a null account keeps the grid.
        boolean isMan = true;
        Account account = BTAccount.getInstance().getAccount();
        if (account != null && account.getSex() != 1) {
            isMan = false;
        }
        if (isMan) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            mUserRv.setLayoutManager(manager);
            //更改列表的边距
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mUserRv.getLayoutParams();
            // The cast requires the RecyclerView's parent in fragment_square_list to be a
            // FrameLayout, or it throws ClassCastException; grid mode pulls the list up 5dp and
            // insets it 10dp on each side.
            params.topMargin = UtilSystem.dp2px(getContext(), -5F);
            params.leftMargin = UtilSystem.dp2px(getContext(), 10F);
            params.rightMargin = UtilSystem.dp2px(getContext(), 10F);
            mUserRv.setLayoutParams(params);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            mUserRv.setLayoutManager(manager);

            //更改列表的边距
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mUserRv.getLayoutParams();
            // List mode sets all three margins to 0dp.
            params.topMargin = UtilSystem.dp2px(getContext(), 0F);
            params.leftMargin = UtilSystem.dp2px(getContext(), 0F);
            params.rightMargin = UtilSystem.dp2px(getContext(), 0F);
            mUserRv.setLayoutParams(params);
        }

        // With no item animator, adapter updates redraw rows without change animations.
        mUserRv.setItemAnimator(null);
        mUserRv.setFocusableInTouchMode(false);

        // The adapter outlives view recreation, and adaptive height is set only when it is first
        // created, so a reused adapter keeps the mode chosen then.
        if (null == adapter) {
            adapter = new UserSquareAdapter(getActivity());
            adapter.setAdaptiveHeight(!isMan);
        }
        mUserRv.setAdapter(adapter);


        // Both listeners hold this fragment so they can reach it through the static accessors
        // below.
        mRefreshLayout.setOnRefreshListener(new SquareRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new SquareLoadMoreListener(this));


    }

    public void dispatchLazyLoad() {
        if (null == userList) {
            userList = new ArrayList<>();
        }
        // Requests a page at the current offset without resetting it, and sends results to
        // SquareListResponse rather than the callback refreshList uses.
        BTMarket.getInstance().searchUsers(minAge, maxAge, keyword, filterList1, filterList2,
                filterList3, filterList4, minHeight, maxHeight, offset,
                pageSize, new SquareListResponse(this));
    }

    public void refreshList() {
        if (null == userList) {
            userList = new ArrayList<>();
        }
        // Clearing the flag before the request keeps setUserVisibleHint from refreshing again for
        // the same filter change.
        needsRefresh = false;
        offset = 0;
        BTMarket.getInstance().searchUsers(minAge, maxAge, keyword, filterList1, filterList2,
                filterList3, filterList4, minHeight, maxHeight, offset,
                pageSize, new SquareUserResponseCallback(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; binding must run before initView, which uses the bound mUserRv
        // and mRefreshLayout.
        rootView = inflater.inflate(R.layout.fragment_square_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, and a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pageStarted comes from BaseFragment; until it is set, visibility changes do nothing
        // here.
        if (!pageStarted) {
            return;
        }
        if (isVisibleToUser) {
            if (needsRefresh) {
                refreshList();
            }
        }
    }

    public void setFilter(int minAge, int maxAge, String mCurLongitudeStr, List<Integer> likeList,
                          List<Integer> appraiseList, List<Integer> wantList,
                          List<Integer> beenaptList, int minHeight, int maxHeight,
                          boolean isActive) {
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        // The mCurLongitudeStr argument is stored as the keyword passed to searchUsers.
        this.keyword = mCurLongitudeStr;
        // The lists are stored by reference and passed on unchanged to every later searchUsers
        // call.
        this.filterList1 = likeList;
        this.filterList2 = appraiseList;
        this.filterList3 = wantList;
        this.filterList4 = beenaptList;

        // An active page refreshes now; otherwise the change waits in needsRefresh until
        // setUserVisibleHint sees the page become visible.
        if (isActive) {
            refreshList();
        } else {
            needsRefresh = true;
        }
    }

    public void refreshIfEmpty(boolean isActive) {

        if (isActive) {
            refreshList();
        } else {
            // When inactive, refreshes only if a list exists and is empty; a null userList
            // triggers nothing.
            if (null != userList && userList.size() <= 0) {
                refreshList();
            }
        }
    }

    // Accessors used by the listener classes.
    public static UserSquareAdapter getAdapter(SquareListFragment fragment) {
        return fragment.adapter;
    }

    public static int getPageSize(SquareListFragment fragment) {
        return fragment.pageSize;
    }

    public static List<UserInfo> getUserList(SquareListFragment fragment) {
        return fragment.userList;
    }

    // Accessors used by the listener classes.
    public static int nextOffset(SquareListFragment fragment) {
        // Pre-increments by one and returns the new value, e.g. offset 0 returns 1 and leaves the
        // field at 1.
        return ++fragment.offset;
    }
}
