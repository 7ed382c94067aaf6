/*
 * Shows a paged, pull-to-refresh list of Dynamic items and plays the video of one item at a time
 * in a single shared AliyunVodPlayerView that is moved between row containers. onCreateView binds
 * the views, registers with LogicDynamic, builds the list, and then creates and configures the
 * player, in that order. Data arrives through BTMarket callbacks, while refresh, scroll and player
 * events come back through listener objects that reach the fragment's state via its public fields
 * and static accessors. playingPosition records which row holds the player, with -1 meaning none,
 * and the lifecycle and visibility hooks stop or resume playback.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.ContentResolver;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.dortavio.prinerix.constants.LittleVideoParamConfig;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicDynamic;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.DynamicCompletionListener2;
import app.ui.listener3.DynamicInfoListener;
import app.ui.listener3.DynamicListLoadMoreCallback;
import app.ui.listener3.DynamicListRefreshCallback;
import app.ui.listener3.DynamicLockPortraitListener;
import app.ui.listener3.DynamicMuteListener;
import app.ui.listener3.DynamicPlayerStateListener2;
import app.ui.listener3.DynamicRenderStartListener;
import app.ui.listener3.DynamicRetryClickListener2;
import app.ui.listener3.DynamicTopicsResponse;
import app.ui.listener3.LoadMoreListener;
import app.ui.listener3.RefreshListener;
import app.ui.listener3.ScrollListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicListFragment extends BaseFragment implements LogicDynamic.IDynamicListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroy, so
     * it is null outside that span; mDynamicRv follows the same rule.
     */
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mDynamicRv;
    public View rootView;
    public Unbinder unbinder;

    /**
     * The one player shared by all rows; it is attached to whichever row's player container is
     * currently playing.
     */
    public AliyunVodPlayerView playerView = null;
    public XLoadingView loadingView;

    public List<Dynamic> dynamicList;
    public DynamicAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Adapter position of the row hosting the player, or -1 when none does; initPlayer,
     * stopPlayback and playVideoAt keep it in step with the player's parent.
     */
    public int playingPosition = -1;

    /**
     * Filter sent with every fetchDynamic call; type 1 also fetches topics on reload, and type 3
     * turns on the adapter's date mode and a white background.
     */
    public int dynamicType = 0;
    public long sourceId = 0;
    public long sourceSubId = 0;
    /**
     * Zero-based page index; reloadDynamicList resets it to 0 and nextPage increments it before a
     * load-more request reads it.
     */
    public int pageIndex = 0;
    public int pageSize = 10;
    /**
     * Set by setFilter to 1 for type 1 and to 10 for every other type.
     */
    public int loadSize = 10;

    public boolean loadingMore = false;

    /**
     * Destroys any earlier player before creating a new one, so only one instance holds player
     * resources. playingPosition is reset because no row hosts the new player yet.
     */
    private void initPlayer() {
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
            playingPosition = -1;
        }
        // Manual brightness mode is requested before the current level is read; that level is
        // stored in savedBrightness and applied to the player below.
        disableAutoBrightness();
        savedBrightness = getScreenBrightness();
        playerView = new AliyunVodPlayerView(getContext());

        //默认屏幕锁定，禁止手势控制
        playerView.lockGesture(true);
        playerView.setOrientationLocked(true);
        playerView.setTitleBarCanShow(false);
        playerView.setMute(LogicDynamic.getInstance().isMute());
        playerView.setKeepScreenOn(true);
        playerView.setTheme(Theme.Red);
        // Auto-play starts off; onResume and setUserVisibleHint turn it back on when they resume a
        // row.
        playerView.setAutoPlay(false);
        playerView.needOnlyFullScreenPlay(false);
        //保留画面比例
        playerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Each listener gets this fragment, so player events such as completion, state changes and
        // info can update the list and the playing row.
        playerView.setLockPortraitMode(new DynamicLockPortraitListener(this));
        playerView.setOnMuteListener(new DynamicMuteListener(this));
        playerView.setOnFirstFrameStartListener(new DynamicRenderStartListener(this));
        playerView.setOnCompletionListener(new DynamicCompletionListener2(this));
        playerView.setOnPlayerStateListener(new DynamicPlayerStateListener2(this));
        playerView.setOnInfoListener(new DynamicInfoListener(this));

        playerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(getActivity()));
        playerView.enableNativeLog();
        // Brightness is set first from the activity window and then from the saved system level,
        // so the second value is the one left on the player.
        playerView.setScreenBrightness(savedBrightness);
        playerView.startNetWatch();
    }

    /**
     * Copies the global player settings onto the player's current PlayerConfig, sets it back, and
     * then applies the cache settings. Does nothing when called before initPlayer has created the
     * player.
     */
    private void applyPlayerConfig() {
        if (null != playerView) {
            //设置是否开启硬件解码
            playerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            //镜像模式
            playerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            //旋转模式
            playerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
            PlayerConfig pf = playerView.getPlayerConfig();
            //播放器播放启动缓冲时长、高缓冲时长、最大缓冲时长、延时时间
            pf.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            pf.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            pf.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            pf.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            //设置http超时时间
            pf.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            pf.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            pf.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;

            //设置http 代理
            pf.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;

            //设置视频流丢失重试次数
            pf.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            //设置是否开启SEI信息获取
            pf.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            //设置停止时是否清空最后一帧画面
            pf.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;
            // Edits to pf are passed to the player here, after every field has been copied.
            playerView.setPlayerConfig(pf);

            //设置缓存配置
            applyCacheConfig();
        }
    }

    /**
     * Called only from applyPlayerConfig after its null check, so playerView is non-null here.
     */
    private void applyCacheConfig() {
        // cache参数 类似播放器配置
        CacheConfig cacheConfig = new CacheConfig();

        // Writes the app's cache directory into the shared global setting before copying it, so
        // the global value changes for every reader, not only this player.
        GlobalPlayerConfig.PlayCacheConfig.mDir = LittleVideoParamConfig.CACHE_DIR;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        //播放器的缓存目录
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        //缓存的时长为多少秒
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        //缓存最多占用的大小为多少兆
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        playerView.setCacheConfig(cacheConfig);
    }

    /**
     * Shows the loading view and starts a first-page reload; results reach the list through
     * DynamicListRefreshCallback.
     */
    @Override
    public void lazyLoad() {
        loadingView.showLoading();
        reloadDynamicList();
    }

    /**
     * Starts a refresh through the refresh layout itself, which in turn calls the RefreshListener
     * set in initView.
     */
    public void dispatchLazyLoad() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onMuteChanged(boolean isMute) {
        if (playerView != null) {
            playerView.setMute(isMute);
        }
    }

    /**
     * True only when the player sits in a FrameLayout whose visible rect spans its full height.
     * For example, a 400 px container with 100 px scrolled off the top gives bounds.top 100, so
     * the result is false.
     */
    public boolean isPlayerVisible() {
        if (playerView == null) {
            return false;
        }
        ViewParent parent = playerView.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) parent;
            Rect bounds = new Rect();
            frameLayout.getLocalVisibleRect(bounds);
            int viewHeight = frameLayout.getHeight();
            if (bounds.top == 0 && bounds.bottom == viewHeight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Load-more request for the current pageIndex. When the user is not logged in, it ends the
     * load-more after 50 ms with success and no-more-data both true, so the footer stops loading.
     */
    public void requestDynamicList() {
        if (!BTAccount.getInstance().isLoggedIn()) {
            mRefreshLayout.finishLoadMore(50, true, true);
            return;
        }
        if (null == dynamicList) {
            dynamicList = new ArrayList<>();
        }
        // The fourth argument is 0 here, while reloadDynamicList passes 1; this result is handled
        // by DynamicListLoadMoreCallback.
        BTMarket.getInstance().fetchDynamic(dynamicType, sourceId, sourceSubId, 0, pageIndex, pageSize,
                new DynamicListLoadMoreCallback(this)
        );
    }

    /**
     * Restarts from page 0 with the current filter. Type 1 also requests topics, and type 3
     * switches the adapter to date mode, which requires initView to have created the adapter
     * first.
     */
    public void reloadDynamicList() {
        if (dynamicType == 1) {
            BTMarket.getInstance().fetchTopics(1, 0, 10,
                    new DynamicTopicsResponse(this));
        }
        else if (dynamicType == 3) {
            adapter.setDateMode(true);
        }
        if (null == dynamicList) {
            dynamicList = new ArrayList<>();
        }
        pageIndex = 0;
        BTMarket.getInstance().fetchDynamic(dynamicType, sourceId, sourceSubId, 1, pageIndex, pageSize, new DynamicListRefreshCallback(this));
    }

    @Override
    public void reloadList() {
        reloadDynamicList();
    }

    /**
     * Stops the player, detaches it from its row (which shows that row's cover again) and marks no
     * row as playing. The player object is kept for reuse.
     */
    public void stopPlayback() {
        if (playerView != null) {
            playerView.setAutoPlay(false);
            playerView.onStop();
            removePlayerFromParent();
            playingPosition = -1;
        }
    }

    /**
     * Scans the attached children from top to bottom and plays the first row whose video layout is
     * visible and whose player container is shown at full height. Rows partly scrolled off are
     * skipped, and at most one row is started.
     */
    private void playFirstVisibleVideo(RecyclerView rv) {
        if (rv == null) {
            return;
        }
        int childCount = rv.getChildCount();
        for(int i = 0; i < childCount; ++i) {
            View child = rv.getChildAt(i);
            if (child == null) {
                continue;
            }
            // Relies on each row view carrying its DynamicAdapter.ViewHolder as its tag;
            // holder.position is then used as the index into dynamicList.
            DynamicAdapter.ViewHolder holder = (DynamicAdapter.ViewHolder) child.getTag();
            if (holder.videoLayout.getVisibility() == View.VISIBLE) {
                Rect bounds = new Rect();
                holder.playerContainer.getLocalVisibleRect(bounds);
                int viewHeight = holder.playerContainer.getHeight();
                if (bounds.top == 0 && bounds.bottom == viewHeight) {
                    playVideoAt(holder.position);
                    break;
                }
            }
        }
    }

    /**
     * Moves the shared player into the row at position and starts that item's URL; position must
     * be a valid index into dynamicList. It returns early when the item has no video, when the
     * same row already plays the same URL, or when the row is not laid out.
     */
    public void playVideoAt(int position) {
        Dynamic dynamic = dynamicList.get(position);
        if (dynamic != null && null != dynamic.getVideo()) {
            if (playingPosition == position && TextUtils.equals(currentUrl, dynamic.getVideo().getFileUrl())) {
                return;
            }

            // Stops the current playback before the player moves to another row.
            if (playingPosition != -1) {
                playerView.setAutoPlay(false);
                playerView.onStop();
            }

            // findViewByPosition returns null for rows that are not currently laid out, and in
            // that case nothing is attached.
            View view = layoutManager.findViewByPosition(position);
            if (view == null) {
                return;
            }
            DynamicAdapter.ViewHolder holder = (DynamicAdapter.ViewHolder) view.getTag();

            // The player must leave its old parent first, because a view can have only one parent.
            // Index 0 adds it below the container's other children.
            removePlayerFromParent();
            holder.playerContainer.addView(playerView, 0);
            playUrl(dynamic.getVideo().getFileUrl());
            playingPosition = position;
        }
    }

    /**
     * URL last handed to the player; together with playingPosition, it detects a repeat request
     * for the same row.
     */
    public String currentUrl;

    /**
     * Only the URL play type is handled. For any other type, no source is set and currentUrl keeps
     * its previous value.
     */
    private void playUrl(String url) {
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri( url);
            currentUrl = url;
            playerView.setLocalSource(urlSource);
        }
    }

    /**
     * Only a FrameLayout parent is handled. After the player is removed, that container's rl_cover
     * view is made visible again.
     */
    public void removePlayerFromParent() {
        if (playerView == null) {
            return;
        }
        ViewParent parent = playerView.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout parentLayout = (FrameLayout) parent;
            parentLayout.removeView(playerView);
            RelativeLayout coverView = (RelativeLayout) parentLayout.findViewById(R.id.rl_cover);
            if (null != coverView) {
                coverView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * System brightness level read in initPlayer and applied to the player there.
     */
    public int savedBrightness;

    /**
     * Returns 255 when the setting is absent, and 0 if reading it throws.
     */
    private int getScreenBrightness() {
        int screenBrightness;
        ContentResolver resolver = getContext().getContentResolver();
        try {
            screenBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            screenBrightness = 0;
            e.printStackTrace();
        }
        return screenBrightness;
    }

    /**
     * Writes manual brightness mode into the system settings. Any exception, such as a
     * SecurityException when the app may not write system settings, is only printed.
     */
    public void disableAutoBrightness() {
        try {
            Settings.System.putInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for one load cycle: start, the loaded items, and finish.
     */
    public interface IDynamicListListener {
        void onLoadStart();
        void onDataLoaded(List<Dynamic> dynamics);
        void onLoadFinish();
    }

    public IDynamicListListener listener;

    public void setListener(IDynamicListListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the filter used by later requests and sets loadSize: for example, setFilter(1, 5, 0,
     * false) gives loadSize 1 and waits for a later load. With immediately true it reloads at
     * once, which for type 3 needs the adapter to exist already.
     */
    public void setFilter(int dynamicType, long sourceId, long sourceSubId, boolean immediately) {
        this.dynamicType = dynamicType;
        this.sourceId = sourceId;
        this.sourceSubId = sourceSubId;
        if (this.dynamicType == 1) {
            this.loadSize = 1;
        }
        else {
            this.loadSize = 10;
        }
        if (immediately) {
            reloadDynamicList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which uses mDynamicRv and mRefreshLayout. The player
        // must exist before applyPlayerConfig, which does nothing without it.
        rootView = inflater.inflate(R.layout.fragment_dynamic_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and removed in onDestroy, so LogicDynamic can call onMuteChanged,
        // onDynamicChanged and reloadList on this fragment while it exists.
        LogicDynamic.getInstance().addListener(this);
        initView();
        initPlayer();
        applyPlayerConfig();
        return rootView;
    }

    public void initView() {
        // The background depends on dynamicType, so setFilter has to run before the view is
        // created for the colour to match the filter.
        if (dynamicType == 3) {
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        }
        else {
            rootView.setBackgroundColor(getResources().getColor(R.color.defaultLine));
        }

        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new DynamicRetryClickListener2(this));

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mDynamicRv.setLayoutManager(layoutManager);
        mDynamicRv.setItemAnimator(new DefaultItemAnimator());
        mDynamicRv.setFocusableInTouchMode(false);
        mDynamicRv.addOnScrollListener(new ScrollListener(this));
        // The adapter outlives view recreation and is built only once; a new view reattaches the
        // same adapter.
        if (adapter == null) {
            adapter = new DynamicAdapter(getActivity());
        }
        mDynamicRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Stops playback, rather than pausing it, as soon as any part of the playing container leaves
     * the visible area; it only acts while the player is playing.
     */
    private void pauseIfOutOfView(RecyclerView list) {
        if (playerView != null && playerView.isPlaying()) {
            ViewParent parent = playerView.getParent();
            if (parent instanceof FrameLayout) {
                FrameLayout layout = (FrameLayout) parent;
                Rect bounds = new Rect();
                // getLocalVisibleRect returns false when no part of the container is visible. For
                // a 300 px container clipped by 20 px at the bottom, bounds.bottom is 280, which
                // is below 300, so playback stops.
                boolean visible = layout.getLocalVisibleRect(bounds);
                int viewHeight = layout.getHeight();

                // Stops playback when the visible rect no longer covers 0 to the container's
                // height.
                if (!visible || bounds.top > 0 || bounds.bottom < viewHeight) {
                    stopPlayback();
                }
            }
        }
    }

    @Override
    public void onDynamicChanged(Dynamic dynamic) {
        if (null == dynamicList || null == adapter) {
            return;
        }
        boolean addNew = false;
        for (int i = 0; i < dynamicList.size(); i++) {
            Dynamic livedymamic = dynamicList.get(i);
            if (null != livedymamic && livedymamic.getDaily_id() == dynamic.getDaily_id()) {
                dynamicList.set(i, dynamic);
                addNew = true;
                if (dynamicType != 1) {
                    break;
                }
            }
        }
        if (addNew) {
            adapter.setData(dynamicList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        LogicDynamic.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground && playerView != null){
            playerView.setAutoPlay(false);
            playerView.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisibleInHierarchy() && playingPosition != -1) {
            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground && playerView != null){
                playerView.setAutoPlay(true);
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground && playerView != null){
            playerView.setAutoPlay(false);
            playerView.onStop();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) {
            return;
        }
        if (isVisibleToUser) {
            if (playingPosition != -1) {
                if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground && playerView != null){
                    playerView.setAutoPlay(true);
                    playerView.onResume();
                }
            }
        }
        else {
            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground && playerView != null){
                playerView.setAutoPlay(false);
                playerView.onStop();
            }
        }
    }

    // Accessors used by the listener classes.
    public static DynamicAdapter getAdapter(DynamicListFragment fragment) {
        return fragment.adapter;
    }

    public static AliyunVodPlayerView getPlayerView(DynamicListFragment fragment) {
        return fragment.playerView;
    }

    // Accessors used by the listener classes.
    public static List<Dynamic> getDynamicList(DynamicListFragment fragment) {
        return fragment.dynamicList;
    }

    /**
     * Pre-increments the index, so the first call after a reload turns pageIndex 0 into 1, returns
     * 1 and leaves that page for requestDynamicList to fetch.
     */
    public static int nextPage(DynamicListFragment fragment) {
        return ++fragment.pageIndex;
    }

    /**
     * Bridges to the private method so that code outside this class can start the first fully
     * visible video of a list.
     */
    public static void playFirstVisibleVideo(DynamicListFragment fragment, RecyclerView rv) {
        fragment.playFirstVisibleVideo(rv);
    }

    /**
     * Bridges to the private pauseIfOutOfView for callers outside this class.
     */
    public static void pauseIfOutOfViewOf(DynamicListFragment fragment, RecyclerView rv) {
        fragment.pauseIfOutOfView(rv);
    }
}
