/*
 * Shows bills as a vertical paged list with pull-to-refresh, pull-up load-more and a retry view.
 * onCreate inflates the layout and binds the views, then runs initView, which wires the listeners
 * and the adapter and ends by calling refresh. refresh sets page to 0 and fetches with
 * BillListResponse, while loadMore fetches the current page with BillLoadMoreResponse and leaves
 * page as it is. Listener and response classes in another package reach bills, pageSize, page and
 * adapter through the static accessors at the bottom.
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
import com.dortavio.prinerix.trans.data.Bill;
import com.dortavio.prinerix.ui.adapter.BillAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.BillCloseClick;
import app.ui.listener.BillListResponse;
import app.ui.listener.BillLoadMoreListener;
import app.ui.listener.BillLoadMoreResponse;
import app.ui.listener.BillRefreshClick;
import app.ui.listener.BillRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 */

public class BillActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    public RecyclerView mUserRv;

    public XLoadingView loadingView;
    public List<Bill> bills;
    /**
     * Index of the page to request; the first page is 0, refresh resets it and nextPage advances
     * it.
     */
    public int page = 0;
    public int pageSize = 10;
    public BillAdapter adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        // Must follow setContentView and come before initView: the bound fields are null until
        // this call, and initView uses all three.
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
        loadingView.setOnRetryClickListener(new BillRefreshClick(this));
        mBackIv.setOnClickListener(new BillCloseClick(this));
        //设置recycleview_用户
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserRv.setLayoutManager(layoutManager);
        mUserRv.setItemAnimator(new DefaultItemAnimator());
        mUserRv.setFocusableInTouchMode(false);
        // An adapter that already exists is kept, so calling initView again does not replace it.
        if (adapter == null) {
            adapter = new BillAdapter(this);
        }
        mUserRv.setAdapter(adapter);

        //处理刷新
        mRefreshLayout.setOnRefreshListener(new BillRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new BillLoadMoreListener(this));

        // The loading state is shown before the first request, and refresh itself does not change
        // it.
        loadingView.showLoading();
        refresh();
    }

    /**
     * 上拉加载
     */
    public void loadMore() {
        // Created lazily so that getBills returns a list, not null, once either fetch has started.
        if (bills == null) bills = new ArrayList<>();
        BTAccount.getInstance().fetchBills(page, pageSize, new BillLoadMoreResponse(this));
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        if (bills == null) bills = new ArrayList<>();
        // Reset before the fetch so a pull-down always asks for the first page; bills is not
        // cleared here.
        page = 0;
        BTAccount.getInstance().fetchBills(page, pageSize, new BillListResponse(this));
    }

    // Static accessors used by the listener classes
    public static List<Bill> getBills(BillActivity activity) {
        return activity.bills;
    }

    public static int getPageSize(BillActivity activity) {
        return activity.pageSize;
    }

    // Returns the current page and advances it by one.
    public static int nextPage(BillActivity activity) {
        // Post-increment: with page at 2 this returns 2 and leaves page at 3.
        return activity.page++;
    }

    public static BillAdapter getAdapter(BillActivity activity) {
        return activity.adapter;
    }
}
