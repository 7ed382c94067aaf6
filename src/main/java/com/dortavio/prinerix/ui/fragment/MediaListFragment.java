/*
 * Shows one user's media, photos or videos as selected by mediaType, in a three-column grid filled
 * page by page from BTAccount.fetchMediaList. refreshData resets page to 0 and fetches with the
 * load callback. loadMore fetches the current page with the more-load callback, and nextPage hands
 * out the current page number and advances it. configure sets the user, user info and type and can
 * trigger a refresh, while push messages refresh the list when they match the type shown. The
 * fragment registers with LogicPush in onCreateView and unregisters in onDestroy.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.MediaAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.MediaLoadCallback;
import app.ui.listener3.MediaLoadMoreListener;
import app.ui.listener3.MediaMoreLoadCallback;
import app.ui.listener3.MediaRefreshListener;
import app.ui.listener3.MediaRetryClickListener;

import java.util.ArrayList;
import java.util.List;

public class MediaListFragment extends BaseFragment implements LogicPush.IPushListener {

    public Unbinder unbinder;
    public View rootView;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mMediaRv;
    public XLoadingView loadingView;

    public List<MediaData> mediaList;
    public MediaAdapter adapter;

    /**
     * Page index sent with each fetch; in this class it changes only in refreshData (back to 0)
     * and nextPage (plus one).
     */
    public int page = 0;
    /**
     * 21 items fill exactly seven rows of the three-column grid.
     */
    public int pageSize = 21;

    /**
     * Parsed with Long.parseLong before every fetch, so it must hold digits; a non-numeric value
     * throws NumberFormatException. configure replaces null or empty with "0".
     */
    public String userId = "0";
    public UserInfo userInfo;
    // 1 for photos, 2 for videos
    public int mediaType = 1;

    public static List<MediaData> getMediaList(MediaListFragment fragment) {
        return fragment.mediaList;
    }

    public static int getPageSize(MediaListFragment fragment) {
        return fragment.pageSize;
    }

    // Returns the current page and advances to the next one
    public static int nextPage(MediaListFragment fragment) {
        // Post-increment: with page at 0 this returns 0 and leaves page at 1.
        return fragment.page++;
    }

    public static UserInfo getUserInfo(MediaListFragment fragment) {
        return fragment.userInfo;
    }

    public static MediaAdapter getAdapter(MediaListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Shows the loading view before refreshing, so the user sees a spinner during the first fetch.
     */
    @Override
    public void lazyLoad() {
        loadingView.showLoading();
        refreshData();
    }

    /**
     * Returns the adapter's checked items, or null while no adapter exists.
     */
    public List<MediaData> dispatchLazyLoad() {
        if (adapter != null) {
            return adapter.getCheckedItems();
        }
        return null;
    }

    public void initView() {
        loadingView = (XLoadingView) rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new MediaRetryClickListener(this));

        // GridLayoutManager extends LinearLayoutManager, which is why it can be held in this
        // variable; 3 is the column count.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mMediaRv.setLayoutManager(layoutManager);
        mMediaRv.setItemAnimator(new DefaultItemAnimator());
        mMediaRv.setFocusableInTouchMode(false);
        // An existing adapter is kept when the view is rebuilt, so its items and selection survive
        // a new onCreateView.
        if (adapter == null) {
            adapter = new MediaAdapter(getActivity());
        }
        mMediaRv.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new MediaLoadMoreListener(this));
        loadingView.showLoading();
    }
    /**
     * Requests the current page as is; the page number is not advanced here. The list is created
     * on first use so callbacks never see it as null after a load starts.
     */
    public void loadMore(){
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        BTAccount.getInstance().fetchMediaList(Long.parseLong(userId), mediaType, page, pageSize,new MediaMoreLoadCallback(this));
    }
    public void refreshData() {
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        page = 0;
        BTAccount.getInstance().fetchMediaList(Long.parseLong(userId), mediaType, page, pageSize,new MediaLoadCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_media_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        LogicPush.getInstance().addListener(this);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPush.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) return;
    }

    /**
     * The refresh flag lets callers store the settings without a fetch. Example: configure("",
     * info, 2, true) sets userId to "0" and mediaType to 2, then refreshes from page 0.
     */
    public void configure(String userId, UserInfo userInfo, int mediaType, boolean refresh) {
        this.userId = userId;
        if (TextUtils.isEmpty(this.userId)) {
            this.userId = "0";
        }
        this.userInfo = userInfo;
        this.mediaType = mediaType;
        if (refresh) {
            refreshData();
        }
    }

    @Override
    public void onMessage(String message) {
        // A message refreshes only when it matches the type shown: "updatePhoto" acts when
        // mediaType is 1, "updateVideo" when it is 2, and any other pairing is ignored.
        if (TextUtils.equals(message, "updatePhoto") && mediaType == 1) {
            refreshData();
        } else if (TextUtils.equals(message, "updateVideo") && mediaType == 2) {
            refreshData();
        }
    }

    /**
     * notifyDataSetChanged redraws every item so the new selection mode shows at once; before the
     * adapter exists this does nothing.
     */
    public void setEditMode(boolean editMode) {
        if (adapter != null) {
            adapter.setSelectionMode(editMode);
            adapter.notifyDataSetChanged();
        }
    }
}
