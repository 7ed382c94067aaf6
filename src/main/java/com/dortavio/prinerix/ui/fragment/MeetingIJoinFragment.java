/*
 * Shows the meetings returned by getJoinedMeetings as a paged RecyclerView with pull-to-refresh
 * and load-more. onCreateView binds the views, registers with LogicUserState and sets up the list;
 * onFirstShow then shows the loading view and requests page 0. Both refresh and loadMore send
 * pageNo and pageSize, and the callback and listener objects, which hold this fragment, handle
 * results, retries and gestures. The meetings list, the adapter and the paging fields are the
 * state these calls share.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.adapter.MeetingAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.internal.core.ui.fragment.JoinLoadMoreCallback;
import app.internal.core.ui.fragment.JoinLoadMoreListener;
import app.internal.core.ui.fragment.JoinRefreshCallback;
import app.internal.core.ui.fragment.JoinRefreshListener;
import app.internal.core.ui.fragment.JoinRetryClickListener;

import java.util.ArrayList;
import java.util.List;

public class MeetingIJoinFragment extends BaseFragment implements LogicUserState.IUserStateListener {
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mMeetingRv;

    public Unbinder unbinder;
    public View rootView;
    public XLoadingView loadingView;
    public List<MeetingInfo> meetings;
    public MeetingAdapter adapter;

    public int tabIndex = 0;
    public int pageNo = 0;
    /**
     * Number of meetings asked for per request, 10 for both refresh and load more.
     */
    public int pageSize = 10;

    @Override
    public void onFirstShow() {
        loadingView.showLoading();
        refresh();
    }

    public void loadMore() {
        // The list is created on first use so the callbacks have a list to fill.
        if(meetings == null) {
            meetings = new ArrayList<>();
        }

        // Sends the current pageNo without changing it; refresh is the only method here that
        // resets it.
        BTAccount.getInstance().getJoinedMeetings(pageNo, pageSize, new JoinLoadMoreCallback(MeetingIJoinFragment.this));
    }

    public void refresh() {
        if(meetings == null) {
            meetings = new ArrayList<>();
        }

        // A refresh always restarts from page 0.
        pageNo = 0;
        BTAccount.getInstance().getJoinedMeetings(pageNo, pageSize, new JoinRefreshCallback(MeetingIJoinFragment.this));
    }

    public void initView() {
        // Looked up by id rather than bound, and it must be set before onFirstShow calls
        // showLoading.
        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new JoinRetryClickListener(MeetingIJoinFragment.this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMeetingRv.setLayoutManager(layoutManager);
        mMeetingRv.setItemAnimator(new DefaultItemAnimator());
        // Keeps the list from taking focus in touch mode.
        mMeetingRv.setFocusableInTouchMode(false);

        // The adapter outlives view recreation and is reattached to each new RecyclerView.
        if(adapter == null) {
            adapter = new MeetingAdapter(getActivity());
        }
        mMeetingRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new JoinRefreshListener(MeetingIJoinFragment.this));
        mRefreshLayout.setOnLoadMoreListener(new JoinLoadMoreListener(MeetingIJoinFragment.this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_meeting_list, null);
        // initView below uses the bound fields, so binding must happen first.
        unbinder = ButterKnife.bind(this, rootView);
        LogicUserState.getInstance().addListener(this);
        initView();
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicUserState.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {

        }
    }

    /**
     * Records the tab index and reloads only when the caller reports the list as empty; otherwise
     * the data already shown is kept.
     */
    public void selectTab(int index, boolean isEmpty) {
        tabIndex = index;
        if(isEmpty) {
            refresh();
        }
    }

    @Override
    public void onLogout(Account account) {
        refreshData();
    }

    @Override
    public void onVerifiedChanged(boolean isOnline) {
        refreshData();
    }

    @Override
    public void onLogin(Account account) {
        refreshData();
    }

    public void refreshData() {

    }
}
