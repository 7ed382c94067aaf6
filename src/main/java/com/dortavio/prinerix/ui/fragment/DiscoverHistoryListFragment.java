/*
 * Shows one discover-history list of users, loaded from the server for the kind held in page.
 * initView sets up the vertical list and attaches retry, pull-to-refresh and load-more listeners,
 * each given this fragment. Loading starts from either lazyLoad or setPageAndLoad. Both show the
 * loading view and call dispatchLazyLoad, which makes sure userList exists and sends the request
 * with a response handler that holds this fragment. The static accessors give the listener classes
 * the shared list and adapter.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserDiscoverAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.DiscoverHistoryClickListener;
import app.ui.listener3.DiscoverHistoryRefreshListener;
import app.ui.listener3.DiscoverHistoryResponse;
import app.ui.listener3.DiscoverLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现历史：我喜欢的人（1）或错过的人（2），由 DiscoverHistoryActivity 的两个页签各持一个。
 */
public class DiscoverHistoryListFragment extends BaseFragment {
    public RefreshLayout mRefreshLayout;
    public RecyclerView mUserRv;
    public XLoadingView loadingView;
    public View rootView;

    public List<UserInfo> userList;
    public UserDiscoverAdapter adapter;

    /**
     * History kind sent to the server: 1 liked, 2 missed.
     */
    public int page = 1;

    // Accessors used by the listener classes.
    public static List<UserInfo> getUserList(DiscoverHistoryListFragment fragment) {
        return fragment.userList;
    }

    public static UserDiscoverAdapter getAdapter(DiscoverHistoryListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Stores the history kind. With load true and the view ready, the list is fetched at once;
     * otherwise the lazy load fetches it.
     */
    public void setPageAndLoad(int page, boolean load) {
        // The kind is stored even when nothing loads now, so the next lazy load requests the new
        // kind.
        this.page = page;
        // loadingView is null until onCreateView has run, so before that this call only records
        // the kind.
        if (load && loadingView != null) {
            loadingView.showLoading();
            dispatchLazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        // Expects onCreateView to have run, since loadingView is used without a null check.
        loadingView.showLoading();
        dispatchLazyLoad();
    }

    public void dispatchLazyLoad() {
        // The list is created once and kept across reloads and view recreation.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        BTSweet.getInstance().discoverHistory(page, new DiscoverHistoryResponse(this));
    }

    public void initView() {
        mRefreshLayout = rootView.findViewById(R.id.srl_list);
        mUserRv = rootView.findViewById(R.id.rv_list);
        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new DiscoverHistoryClickListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mUserRv.setLayoutManager(manager);
        mUserRv.setItemAnimator(new DefaultItemAnimator());
        mUserRv.setFocusableInTouchMode(false);
        // The adapter survives a recreated view, so the same instance and its data go onto the new
        // RecyclerView.
        if (adapter == null) {
            adapter = new UserDiscoverAdapter(getActivity());
        }
        mUserRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new DiscoverHistoryRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new DiscoverLoadMoreListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discover_history_list, container, false);
        initView();
        return rootView;
    }
}
