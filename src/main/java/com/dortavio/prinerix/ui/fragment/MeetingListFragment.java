/*
 * Shows a pageable, pull-to-refresh list of meetings and keeps it in step with meeting events.
 * onCreateView binds the views, registers with the user-state and meeting listener singletons and
 * wires up the list. The first show and reloadData start refreshMeetings, which resets offset and
 * asks BTAccount for a page; the load-more listener leads to loadMore, which sends the current
 * page, offset and pageSize. Results come back through callback objects that hold this fragment
 * and reach its fields through the static accessors. onDestroy undoes the registrations and the
 * view binding.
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
import com.dortavio.prinerix.uilogic.LogicMeeting;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.client.ui.fragment.callback.LoadMoreMeetingsCallback;
import app.client.ui.fragment.callback.MeetingLoadMoreListener;
import app.client.ui.fragment.callback.MeetingRefreshListener;
import app.client.ui.fragment.callback.MeetingRetryClickListener;
import app.client.ui.fragment.callback.RefreshMeetingsCallback;

import java.util.ArrayList;
import java.util.List;

public class MeetingListFragment extends BaseFragment
        implements
        LogicUserState.IUserStateListener, LogicMeeting.IMeetingListener {

    //-------------------------布局控件------------------------------
    @BindView(R.id.rv_list)
    public RecyclerView mMeetingRv;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;

    //-----------------------数据-----------------------------
    public List<MeetingInfo> meetings;
    public MeetingAdapter adapter;
    /**
     * Sent unchanged with every request; it changes only through setPage.
     */
    public int page = 1;
    /**
     * Sent with every request; refreshMeetings sets it back to 0 and getAndIncrementOffset moves
     * it forward.
     */
    public int offset = 0;
    /**
     * Number of meetings asked for in one request.
     */
    public int pageSize = 10;

    //-------------------------其它----------------------------
    public XLoadingView loadingView;
    public Unbinder unbinder;
    public View rootView;  // init后，view是渲染了的了的根视图

    /**
     * These static accessors let the callback and listener objects, which are given only this
     * fragment, reach its list, page size, offset and adapter.
     */
    public static List<MeetingInfo> getMeetings(MeetingListFragment fragment) {
        return fragment.meetings;
    }

    public static int getPageSize(MeetingListFragment fragment) {
        return fragment.pageSize;
    }

    // Returns the current offset, then advances it by one
    public static int getAndIncrementOffset(MeetingListFragment fragment) {
        return fragment.offset++;
    }

    public static MeetingAdapter getAdapter(MeetingListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onFirstShow() {
        reloadData();
    }

    @Override
    public void reloadData() {
        // The loading view is shown before the request so the screen has a state while the first
        // page is fetched.
        loadingView.showLoading();
        refreshMeetings();
    }

    /**
     * Sends the current page and offset as they are; this method does not advance offset itself.
     */
    public void loadMore() {
        if (null == meetings) {
            meetings = new ArrayList<MeetingInfo>();
        }
        BTAccount.getInstance().requestMeetings(page, offset, pageSize, new LoadMoreMeetingsCallback(this));
    }

    public void refreshMeetings() {
        if (null == meetings) {
            meetings = new ArrayList<MeetingInfo>();
        }
        // A refresh always starts from offset 0 but keeps the current page. For example, after
        // setPage(3, false) a refresh requests page 3 at offset 0 with size 10.
        offset = 0;
        BTAccount.getInstance().requestMeetings(page, offset, pageSize, new RefreshMeetingsCallback(this));
    }

    public void initView() {
        // Needs rootView, so initView must run after the layout is inflated in onCreateView.
        loadingView = (XLoadingView) rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new MeetingRetryClickListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMeetingRv.setLayoutManager(linearLayoutManager);
        mMeetingRv.setItemAnimator(new DefaultItemAnimator());
        mMeetingRv.setFocusableInTouchMode(false);


        // The adapter is created only once and reused if the view is built again, so its data
        // survives a view rebuild.
        if(null == adapter) {
            adapter = new MeetingAdapter(getActivity());
        }
        mMeetingRv.setAdapter(adapter);

        mRefreshLayout.setOnLoadMoreListener(new MeetingLoadMoreListener(this));
        mRefreshLayout.setOnRefreshListener(new MeetingRefreshListener(this));
    }

    public void onDataRefresh() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and bound before initView, because initView uses the bound
        // list and refresh views.
        rootView = inflater.inflate(R.layout.fragment_meeting_list, null);
        unbinder = ButterKnife.bind(this, rootView);

        // Each registration here has a matching removal in onDestroy, so the singletons stop
        // holding this fragment.
        LogicUserState.getInstance().addListener(this);
        LogicMeeting.getInstance().addListener(this);
        initView();
        onDataRefresh();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicUserState.getInstance().removeListener(this);
        LogicMeeting.getInstance().removeListener(this);
        // unbind clears the bound views; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isPrepared) {
            return;
        }
    }

    /**
     * Stores the page for later requests; with isRefresh false nothing is fetched until the next
     * refresh or load-more.
     */
    public void setPage(int initPage, boolean isRefresh) {
        this.page = initPage;
        if (isRefresh) {
            refreshMeetings();
        }
    }

    // 用户状态回调
    @Override
    public void onLogout(Account user) {
        onDataRefresh();
    }

    @Override
    public void onVerifiedChanged(boolean isLogined) {
        onDataRefresh();
    }

    @Override
    public void onLogin(Account user) {
        onDataRefresh();
    }
    //---------------执行其它操作--------------------------

    @Override
    public void onMeetingListRefresh() {
        // A list-refresh event reloads from offset 0 without showing the loading view, unlike
        // reloadData.
        refreshMeetings();
    }

    @Override
    public void onMeetingUpdated(MeetingInfo newMeetInfo) {
        // The do-while(false) lets break leave early when there is no list or adapter yet.
        do {
            if(null == meetings || null == adapter) {
                break;
            }

            // Only the first entry whose meet id matches is replaced, and null entries are
            // skipped. If no id matches, the list and adapter are left as they are.
            for (int i = 0; i < meetings.size(); i ++) {
                MeetingInfo oldMeetInfo = meetings.get(i);
                if(oldMeetInfo == null) {
                    continue;
                }

                if(oldMeetInfo.getMeet_id() != newMeetInfo.getMeet_id()) {
                    continue;
                }

                meetings.set(i, newMeetInfo);
                // The whole list is handed back to the adapter and fully redrawn rather than
                // notifying a single position.
                adapter.setData(meetings);
                adapter.notifyDataSetChanged();
                break;
            }
        } while (false);
    }
}
