/*
 * Shows the current account's videos in a two-column grid with pull-to-refresh and load-more,
 * backed by BTAccount.fetchVideos. onCreate binds the views and then initView, which wires the
 * listeners and starts the first load. Responses go to separate listener objects for a first-page
 * load and a next-page load. Those objects reach page, videos and adapter through the static
 * accessors at the bottom of the class.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.adapter.VideoThumbAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.VideoILikeLoadResponse;
import app.ui.listener.VideoILikeResponse;
import app.ui.listener.VideoILikeRetryClickListener;
import app.ui.listener.VideoILikeBackClickListener;
import app.ui.listener.VideoILikeRefreshListener;
import app.ui.listener.VideoILikeRefreshListener2;

import java.util.ArrayList;
import java.util.List;

public class VideoILikeActivity extends SwipeBaseActivity {
  @BindView(R.id.iv_back)
  public ImageView mBackIv;
  @BindView(R.id.srl_list)
  public RefreshLayout mRefreshLayout;
  @BindView(R.id.rv_list)
  public RecyclerView mVideoRv;

  public XLoadingView loadingView;


  public VideoThumbAdapter adapter;

  /**
   * Zero-based page index sent with each fetch. loadFirstPage resets it to 0, and
   * getAndIncrementPage returns the current value and advances it.
   */
  public int page = 0;

  public int pageSize = 10;

  /**
   * Created lazily by either load method on its first call, so it is non-null once a fetch has
   * been issued.
   */
  public List<VideoBean> videos;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_ilike);
    // Binding has to come before initView, because initView calls methods on mBackIv, mVideoRv and
    // mRefreshLayout.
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

    // The loading view is looked up directly rather than bound. The retry listener set on it must
    // be attached before the first load starts.
    loadingView = findViewById(R.id.xlv_root);
    loadingView.setOnRetryClickListener(new VideoILikeRetryClickListener(this));

    mBackIv.setOnClickListener(new VideoILikeBackClickListener(this));

    // GridLayoutManager extends LinearLayoutManager, which is why the assignment compiles. It lays
    // items out two per row, scrolling vertically.
    LinearLayoutManager layout = new GridLayoutManager(this, 2);
    layout.setOrientation(RecyclerView.VERTICAL);
    mVideoRv.setLayoutManager(layout);
    mVideoRv.setItemAnimator(new DefaultItemAnimator());
    mVideoRv.setFocusableInTouchMode(false);
    // An existing adapter is reused, so a repeated initView call rebinds the same adapter instead
    // of replacing it.
    if (adapter == null) adapter = new VideoThumbAdapter(this);
    mVideoRv.setAdapter(adapter);
    mRefreshLayout.setOnRefreshListener(new VideoILikeRefreshListener(this));
    mRefreshLayout.setOnLoadMoreListener(new VideoILikeRefreshListener2(this));

    // The loading state is shown before the request goes out. The response listeners receive the
    // activity and can change that state.
    loadingView.showLoading();

    loadFirstPage();
  }


  public void loadNextPage() {
    if (videos == null) videos = new ArrayList<>();
    // Requests whatever page the field currently holds. The next-page response object is used
    // here, so results reach a different handler than loadFirstPage.
    BTAccount.getInstance().fetchVideos(page, pageSize, new VideoILikeResponse(this));
  }


  public void loadFirstPage() {
    if (videos == null) videos = new ArrayList<>();
    // Resetting page to 0 makes a pull-to-refresh always fetch from the start, whatever page was
    // reached before.
    page = 0;
    BTAccount.getInstance().fetchVideos(page, pageSize, new VideoILikeLoadResponse(this));
  }


  // Static accessors; the page one returns the current page and then advances it
  public static int getAndIncrementPage(VideoILikeActivity activity) {
    // Post-increment: if page is 0, this returns 0 and leaves page at 1.
    return activity.page++;
  }

  public static List getVideos(VideoILikeActivity activity) {
    return activity.videos;
  }

  public static int getPageSize(VideoILikeActivity activity) {
    return activity.pageSize;
  }

  public static VideoThumbAdapter getAdapter(VideoILikeActivity activity) {
    return activity.adapter;
  }

}
