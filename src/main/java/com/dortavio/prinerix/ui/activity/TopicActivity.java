/*
 * Shows a paged, vertical list of topics with pull-to-refresh and load-more. onCreate inflates the
 * layout and binds views with ButterKnife, then initView2 wires the back button, the retry action,
 * the adapter and the refresh listeners, shows the loading view and starts a first refresh.
 * refresh resets page to 0 before requesting topics from BTMarket, while loadMore requests the
 * current page unchanged. Each request hands this activity to a response object. The static
 * accessors expose topics, pageSize, adapter and a post-incrementing page counter for a given
 * activity instance.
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

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.adapter.TopicAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.TopicFinishClickListener;
import app.ui.listener.TopicLoadMoreListener;
import app.ui.listener.TopicLoadMoreResponse;
import app.ui.listener.TopicRefreshListener;
import app.ui.listener.TopicRefreshResponse;
import app.ui.listener.TopicRetryClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    public RecyclerView mTopicRv;

    /**
     * Zero-based page index sent with each fetch; refresh sets it back to 0, and loadMore reads it
     * without changing it.
     */
    public int             page     = 0;
    public int             pageSize = 10;
    public XLoadingView    loadingView;
    public List<Topic>     topics;
    public TopicAdapter    adapter;

    public static List<Topic> getTopics(TopicActivity activity) {
        return activity.topics;
    }

    public static int getPageSize(TopicActivity activity) {
        return activity.pageSize;
    }

    // Returns the current page and advances it by one.
    public static int incrementPage(TopicActivity activity) {
        // Post-increment: with page at 0 the caller gets 0 and the field becomes 1, so the next
        // loadMore asks for page 1.
        return activity.page++;
    }

    public static TopicAdapter getAdapter(TopicActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initView2() {
        super.initView2();

        loadingView = findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new TopicRetryClickListener(this));
        mBackIv.setOnClickListener(new TopicFinishClickListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mTopicRv.setLayoutManager(manager);
        mTopicRv.setItemAnimator(new DefaultItemAnimator());
        mTopicRv.setFocusableInTouchMode(false);
        // An existing adapter is kept, so a second initView2 call reattaches the same adapter
        // instead of replacing it.
        if (adapter == null) {
            adapter = new TopicAdapter(this);
        }
        mTopicRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener((new TopicRefreshListener(this)));
        mRefreshLayout.setOnLoadMoreListener(new TopicLoadMoreListener(this));
        // The loading view stays visible from here until something else changes its state; refresh
        // only issues the request.
        loadingView.showLoading();
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Must run before initView2, which dereferences mBackIv, mTopicRv and mRefreshLayout;
        // unbound fields would be null there.
        ButterKnife.bind(this);
        initView2();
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

    public void loadMore() {
        if (topics==null) {
            topics = new ArrayList<>();
        }
        // Passes 0 as the first argument where refresh passes 1; the list is created lazily so
        // handlers find a non-null topics.
        BTMarket.getInstance().fetchTopics(0, page, pageSize, new TopicLoadMoreResponse(TopicActivity.this));
    }

    public void refresh() {
        if (topics==null) {
            topics = new ArrayList<>();
        }
        // Resetting before the call makes a refresh always fetch page 0, whatever loadMore
        // reached.
        page = 0;
        BTMarket.getInstance().fetchTopics(1, page, pageSize, new TopicRefreshResponse(TopicActivity.this));
    }

}
