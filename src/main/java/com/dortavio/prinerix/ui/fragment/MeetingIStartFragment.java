/*
 * Shows the meetings returned by getStartedMeetings as a paged RecyclerView with pull-to-refresh
 * and load-more. While it exists, the fragment listens to LogicMeeting: a list refresh event
 * reloads from offset 0, and a single updated meeting is swapped into the cached list in place.
 * onCreateView binds the views, registers the listener and sets up the list, and onFirstShow shows
 * the loading view and requests the first page. Callback and listener objects that hold this
 * fragment handle results, retries and gestures.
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
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.adapter.MeetingAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicMeeting;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.internal.core.ui.fragment.StartLoadMoreCallback;
import app.internal.core.ui.fragment.StartLoadMoreListener;
import app.internal.core.ui.fragment.StartRefreshCallback;
import app.internal.core.ui.fragment.StartRefreshListener;
import app.internal.core.ui.fragment.StartRetryClickListener;

import java.util.ArrayList;
import java.util.List;

public class MeetingIStartFragment extends BaseFragment implements LogicMeeting.IMeetingListener {
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mMeetingRv;


    public Unbinder unbinder;
    public View rootView;
    public XLoadingView loadingView;
    public List<MeetingInfo> meetings;
    public MeetingAdapter adapter;
    /**
     * Passed as the paging argument; refresh resets it to 0, and loadMore sends it unchanged.
     */
    public int pageOffset = 0;
    public int pageSize = 10;

    @Override
    public void onFirstShow() {
        loadingView.showLoading();
        refresh();
    }

    public void loadMore() {
        // Created lazily so the callbacks and onMeetingUpdated have a list to work on.
        if(meetings == null) {
            meetings = new ArrayList<>();
        }

        BTAccount.getInstance().getStartedMeetings(pageOffset, pageSize, new StartLoadMoreCallback(MeetingIStartFragment.this));
    }

    public void refresh() {
        if(meetings == null) {
            meetings = new ArrayList<>();
        }

        pageOffset = 0;
        BTAccount.getInstance().getStartedMeetings(pageOffset, pageSize, new StartRefreshCallback(MeetingIStartFragment.this));
    }

    public void initView() {
        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new StartRetryClickListener(MeetingIStartFragment.this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMeetingRv.setLayoutManager(layoutManager);
        mMeetingRv.setItemAnimator(new DefaultItemAnimator());
        mMeetingRv.setFocusableInTouchMode(false);

        if(adapter == null) {
            adapter = new MeetingAdapter(getActivity());
        }
        mMeetingRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new StartRefreshListener(MeetingIStartFragment.this));
        mRefreshLayout.setOnLoadMoreListener(new StartLoadMoreListener(MeetingIStartFragment.this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_meeting_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with removeListener in onDestroy so that LogicMeeting stops calling this fragment
        // once it is destroyed.
        LogicMeeting.getInstance().addListener(this);
        initView();
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicMeeting.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {

        }
    }

    /**
     * The index is ignored; the list reloads only when showLoading is true.
     */
    public void selectTab(int i, boolean showLoading) {
        if (showLoading) {
            refresh();
        }
    }

    @Override
    public void onMeetingListRefresh() {
        refresh();
    }

    @Override
    public void onMeetingUpdated(MeetingInfo meetingInfo) {
        // Updates that arrive before the first load, or before the adapter exists, are dropped.
        if(meetings == null || adapter == null) {
            return;
        }

        for(int i = 0; i < meetings.size(); i++) {
            MeetingInfo info = meetings.get(i);
            // Null entries are skipped so the id comparison never runs on them.
            if(info == null) {
                continue;
            }

            // Only the first entry with the same meet_id is replaced. For example, with ids 4, 7
            // and 9 and an update for 7, index 1 is replaced and the whole adapter is redrawn; an
            // update for 12 changes nothing.
            if(info.getMeet_id() == meetingInfo.getMeet_id()) {
                meetings.set(i, meetingInfo);
                adapter.setData(meetings);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void refreshData() {

    }
}
