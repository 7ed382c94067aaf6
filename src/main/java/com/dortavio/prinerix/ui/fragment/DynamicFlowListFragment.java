/*
 * Shows a two-column staggered feed of Dynamic items requested page by page from BTMarket, with
 * one shared AliyunVodPlayerView that is moved into the player container of whichever card should
 * play. onCreateView binds the views, registers with LogicDynamic, builds the list, then creates
 * and configures the player, and onDestroy undoes each of these. The request callbacks and the
 * view listeners live in separate classes and reach this fragment's state through the static
 * accessors at the end. Scroll callbacks go through checkVisibleItems and stopIfOutOfViewOf to
 * start the first fully visible video and to stop one that has scrolled partly out of view. The
 * lifecycle and visibility callbacks stop or resume the player unless background playback is
 * enabled in GlobalPlayerConfig.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.dortavio.prinerix.ui.adapter.DynamicFlowAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicDynamic;
import com.dortavio.prinerix.utils.UtilSystem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.DynamicCompletionListener;
import app.ui.listener3.DynamicPlayerStateListener;
import app.ui.listener3.DynamicPlayerInfoListener;
import app.ui.listener3.DynamicListResponseHandler;
import app.ui.listener3.DynamicListResponse;
import app.ui.listener3.DynamicRetryClickListener;
import app.ui.listener3.DynamicFlowScrollListener;
import app.ui.listener3.DynamicRefreshListener;
import app.ui.listener3.DynamicFlowLoadMoreListener;
import app.ui.listener3.DynamicFlowPortraitLockListener;
import app.ui.listener3.DynamicFlowMuteListener;
import app.ui.listener3.VideoCoverHideListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicFlowListFragment extends BaseFragment implements LogicDynamic.IDynamicListener {

    /**
     * One player instance for the whole list; playAt reparents it into a card's container instead
     * of creating a player per card.
     */
    public AliyunVodPlayerView playerView = null;//播放器
    /**
     * Adapter position of the card holding the player, or -1 when none; playAt sets it, and
     * stopPlayback and initPlayer reset it.
     */
    public int playingPosition = -1;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mDynamicRv;
    /**
     * Passed to every fetch; 3 picks a white background in initView, 1 sets requestPageSize to 1
     * and makes onDynamicChanged replace every matching item.
     */
    public int type = 0;
    public long categoryId = 0;
    public long userId = 0;
    /**
     * Page index sent with each request; refresh resets it to 0 and nextPage increments it.
     */
    public int page = 0;
    public int pageSize = 20;
    /**
     * Set by configure: 1 when type is 1, otherwise 20.
     */
    public int requestPageSize = 20;
    public List<Dynamic> dynamicList;
    public boolean loading = false;
    /**
     * System brightness read in initPlayer and handed to the player.
     */
    public int savedBrightness;
    /**
     * URL last passed to playUrl; playAt compares it so that a card that is already playing is not
     * restarted.
     */
    public String playingUrl;

    public XLoadingView loadingView;
    public IDynamicListListener listener;
    public StaggeredGridLayoutManager layoutManager;
    public DynamicFlowAdapter adapter;
    public View rootView;
    public Unbinder unbinder;

    /**
     * Shows the loading state first, so the user sees a spinner until the first-page request
     * answers.
     */
    @Override
    public void lazyLoad() {
        loadingView.showLoading();
        refresh();
    }

    /**
     * autoRefresh animates the refresh header and fires the OnRefreshListener set in initView,
     * rather than calling refresh directly.
     */
    public void dispatchLazyLoad() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * Needs rootView and the ButterKnife-bound views, so it must run after ButterKnife.bind in
     * onCreateView.
     */
    public void initView() {
        if (type == 3) {
            rootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        } else {
            rootView.setBackgroundColor(getResources().getColor(R.color.defaultLine));
        }
        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new DynamicRetryClickListener(this));

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mDynamicRv.setLayoutManager(layoutManager);
        // The cast assumes the RecyclerView sits directly in a FrameLayout in the layout; any
        // other parent would throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDynamicRv.getLayoutParams();
        layoutParams.leftMargin = UtilSystem.dp2px(getContext(), 10.0F);
        layoutParams.rightMargin = UtilSystem.dp2px(getContext(), 10.0F);
        mDynamicRv.setLayoutParams(layoutParams);

        // With no item animator, the notifyDataSetChanged in onDynamicChanged redraws cards
        // without change animations.
        mDynamicRv.setItemAnimator(null);
        mDynamicRv.setFocusableInTouchMode(false);
        mDynamicRv.addOnScrollListener(new DynamicFlowScrollListener(this));

        // The adapter is kept if the view is created again, so it keeps whatever data it already
        // holds.
        if (adapter == null) {
            adapter = new DynamicFlowAdapter(getActivity());
        }
        mDynamicRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new DynamicRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new DynamicFlowLoadMoreListener(this));
    }

    /**
     * Switches the system brightness mode to manual before reading the brightness value. Any
     * earlier player is destroyed and playingPosition is cleared, so no stale position points at a
     * card without a player.
     */
    private void initPlayer() {
        disableAutoBrightness();
        savedBrightness = getScreenBrightness();

        if (playerView != null) {
            playerView.onDestroy();
            playingPosition = -1;
        }
        playerView = new AliyunVodPlayerView(getContext());
        playerView.lockGesture(true);
        playerView.setOrientationLocked(true);
        playerView.setTitleBarCanShow(false);
        // Starts with the shared mute state; onMuteChanged keeps it in step afterwards.
        playerView.setMute(LogicDynamic.getInstance().isMute());
        playerView.setKeepScreenOn(true);
        playerView.setTheme(Theme.Red);
        playerView.setAutoPlay(false);
        playerView.needOnlyFullScreenPlay(false);
        playerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        playerView.setLockPortraitMode(new DynamicFlowPortraitLockListener(this));
        playerView.setOnMuteListener(new DynamicFlowMuteListener(this));
        playerView.setOnFirstFrameStartListener(new VideoCoverHideListener(this));
        playerView.setOnCompletionListener(new DynamicCompletionListener(this));
        playerView.setOnPlayerStateListener(new DynamicPlayerStateListener(this));
        playerView.setOnInfoListener(new DynamicPlayerInfoListener(this));
        playerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(getActivity()));
        playerView.enableNativeLog();

        // Applies the system brightness read at the top of this method.
        playerView.setScreenBrightness(savedBrightness);
        //显示网络信息
        playerView.startNetWatch();
    }

    /**
     * 初始化缓存配置
     */
    private void initCacheConfig() {
        // Overwrites the global cache directory with the app's constant first, so the global
        // config and this player's CacheConfig name the same directory. It is reached only from
        // applyPlayerConfig, after its null check.
        CacheConfig cacheConfig = new CacheConfig();
        GlobalPlayerConfig.PlayCacheConfig.mDir = LittleVideoParamConfig.CACHE_DIR;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        playerView.setCacheConfig(cacheConfig);
    }

    /**
     * Reads the player's current PlayerConfig, overwrites its fields with the global values and
     * writes it back; it does nothing if initPlayer has not created the player yet.
     */
    private void applyPlayerConfig() {
        if(playerView != null) {
            playerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            playerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            playerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
            /**
             * 复杂设置 - PlayerConfig
             */
            PlayerConfig config = playerView.getPlayerConfig();
            /*开始缓冲区时长*/
            config.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            /*高缓冲时长*/
            config.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            /*最大缓冲区时长*/
            config.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            /*最大延迟时间*/
            config.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            /*网络超时时间*/
            config.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            /*探测大小*/
            config.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            /*referer*/
            config.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            /*httpproxy*/
            config.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            /*网络重试次数*/
            config.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;

            /*开启SEI消息*/
            config.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;

            config.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;

            playerView.setPlayerConfig(config);

            initCacheConfig();
        }
    }

    public void setListener(IDynamicListListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the query that every later request uses. With refresh false nothing is requested; for
     * example, configure(6, 0, 0, false) leaves requestPageSize at 20 and sends nothing.
     */
    public void configure(int type, long categoryId, long userId, boolean refresh) {
        this.type = type;
        this.categoryId = categoryId;
        this.userId = userId;

        if (this.type == 1) {
            this.requestPageSize = 1;
        } else {
            this.requestPageSize = 20;
        }
        if (refresh) {
            refresh();
        }
    }

    /**
     * When logged out, finishLoadMore(50, true, true) closes the footer after 50 ms and marks that
     * there is no more data. Nothing is requested in that case.
     */
    public void loadMore() {
        if (!BTAccount.getInstance().isLoggedIn()) {
            mRefreshLayout.finishLoadMore(50, true, true);
            return;
        }
        if (dynamicList == null) {
            dynamicList = new ArrayList<Dynamic>();
        }

        BTMarket.getInstance().fetchDynamic(type, categoryId, userId, 0, page, pageSize, new DynamicListResponse(this));
    }

    /**
     * Only resets the page counter; the list object is kept, and unlike loadMore there is no login
     * check.
     */
    public void refresh() {
        if (dynamicList == null) {
            dynamicList = new ArrayList<Dynamic>();
        }
        page = 0;
        BTMarket.getInstance().fetchDynamic(type, categoryId, userId, 1, page, pageSize, new DynamicListResponseHandler(this));
    }

    @Override
    public void reloadList() {
        refresh();
    }

    /**
     * position must be a valid index of dynamicList, because get throws otherwise. Items without a
     * video are ignored. The same position with the same URL returns at once, so repeated scroll
     * callbacks do not restart playback.
     */
    public void playAt(int position) {
        Dynamic dynamic = dynamicList.get(position);
        if (dynamic != null && dynamic.getVideo() != null) {
            if (this.playingPosition == position && TextUtils.equals(playingUrl, dynamic.getVideo().getFileUrl())) {
                return;
            }
            if (this.playingPosition != -1) {
                playerView.setAutoPlay(false);
                playerView.onStop();
            }
            // findViewByPosition returns null when the card is not laid out, and the player is
            // then left stopped and unattached.
            View view = layoutManager.findViewByPosition(position);
            if (view == null) {
                return;
            }
            // Relies on the adapter storing its ViewHolder as the item view's tag.
            DynamicFlowAdapter.ViewHolder vh = (DynamicFlowAdapter.ViewHolder) view.getTag();

            detachPlayerView();
            // Index 0 puts the player beneath the container's other children.
            vh.playerContainer.addView(playerView, 0);
            playUrl(dynamic.getVideo().getFileUrl());
            this.playingPosition = position;
        }
    }

    /**
     * Walks the attached children in child order and plays the first card whose video layout is
     * visible and whose player container is fully on screen.
     */
    private void playFirstVisible(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        int visibleCount = recyclerView.getChildCount();
        for (int i = 0; i < visibleCount; i++) {
            View v = recyclerView.getChildAt(i);
            if (v != null) {
                DynamicFlowAdapter.ViewHolder vh = (DynamicFlowAdapter.ViewHolder) v.getTag();
                if (vh.videoLayout.getVisibility() == View.VISIBLE) {
                    Rect rect = new Rect();
                    vh.playerContainer.getLocalVisibleRect(rect);
                    int height = vh.playerContainer.getHeight();

                    // A fully visible container has a local visible rect from 0 to its height;
                    // with height 300, a rect of 0..300 plays and 40..300 is skipped.
                    if (rect.top == 0 && rect.bottom == height) {
                        playAt(vh.position);
                        return;
                    }
                }
            }
        }
    }

    // 播放器滑出可见区域时停止播放
    private void stopIfOutOfView(RecyclerView recyclerView) {
        if (playerView != null && playerView.isPlaying()) {
            ViewParent parent = playerView.getParent();
            if (parent instanceof FrameLayout) {
                Rect rect = new Rect();
                FrameLayout frame = (FrameLayout) parent;
                boolean visible = frame.getLocalVisibleRect(rect);
                int height = frame.getHeight();

                if (!visible || rect.top > 0 || rect.bottom < height) {
                    stopPlayback();
                }
            }
        }
    }

    /**
     * Uses the same full-visibility test as playFirstVisible; a player without a FrameLayout
     * parent counts as not visible.
     */
    public boolean isPlayerVisible() {
        if (playerView == null) {
            return false;
        }
        ViewParent parent = playerView.getParent();
        if (parent instanceof FrameLayout) {
            Rect rect = new Rect();
            FrameLayout frame = (FrameLayout) parent;
            frame.getLocalVisibleRect(rect);
            int height = frame.getHeight();

            if (rect.top == 0 && rect.bottom == height) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the card's rl_cover again after removal, so the card shows its cover instead of an
     * empty container.
     */
    public void detachPlayerView() {
        if (playerView == null) {
            return;
        }

        ViewParent parent = playerView.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout frame = (FrameLayout) parent;
            frame.removeView(playerView);
            RelativeLayout cover = (RelativeLayout) frame.findViewById(R.id.rl_cover);
            if (cover != null) cover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the URL play type is handled; for any other type nothing is loaded and playingUrl keeps
     * its old value.
     */
    private void playUrl(String url) {
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            playingUrl = url;
            playerView.setLocalSource(urlSource);
        }
    }

    /**
     * Resetting playingPosition lets the next playAt on the same card start again instead of
     * returning early.
     */
    public void stopPlayback() {
        if (playerView != null) {
            playerView.setAutoPlay(false);
            playerView.onStop();
            detachPlayerView();
            playingPosition = -1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must precede initView, which uses the bound views, and initPlayer must precede
        // applyPlayerConfig, which needs the player.
        rootView = inflater.inflate(R.layout.fragment_dynamic_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        LogicDynamic.getInstance().addListener(this);
        initView();
        initPlayer();
        applyPlayerConfig();
        return rootView;
    }

    /**
     * Releases the player, unregisters from LogicDynamic and unbinds the views; unbinder is set
     * only in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            // 销毁播放器
            playerView.onDestroy();
            playerView = null;
        }
        LogicDynamic.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void onMuteChanged(boolean mute) {
        if (playerView != null) {
            playerView.setMute(mute);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unless background playback is enabled, stops the player and turns off autoplay.
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (playerView != null) {
                playerView.setAutoPlay(false);
                playerView.onStop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the fragment is visible to the user and a card was playing.
        if (this.isUserVisibleInHierarchy()) {
            if (playingPosition != -1 && !GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
                if (playerView != null) {
                    playerView.setAutoPlay(true);
                    playerView.onResume();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //不支持后台播放才停止播放
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (playerView != null) {
                playerView.setAutoPlay(false);
                playerView.onStop();
            }
        }
    }

    /**
     * fragment切换后，暂停或恢复播放
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints that arrive before pageStarted is set are ignored.
        if (!pageStarted) return;

        if (isVisibleToUser) {
            if (playingPosition != -1 && !GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
                if (playerView != null) {
                    playerView.setAutoPlay(true);
                    playerView.onResume();
                }
            }
        } else {
            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
                if (playerView != null) {
                    playerView.setAutoPlay(false);
                    playerView.onStop();
                }
            }
        }
    }

    /**
     * Matches items by daily id and skips null entries. For type 1 every match is replaced,
     * otherwise only the first; for example, two copies with the same id in a type-1 list are both
     * updated.
     */
    @Override
    public void onDynamicChanged(Dynamic dynamic) {
        if (dynamicList == null || adapter == null) {
            return;
        }
        boolean needFresh = false;
        for (int i = 0; i < dynamicList.size(); i++) {
            Dynamic d = dynamicList.get(i);
            if (d == null) {
                continue;
            }
            if (d.getDaily_id() == dynamic.getDaily_id()) {
                dynamicList.set(i, dynamic);
                needFresh = true;
                if (type != 1) break;
            }
        }
        if (needFresh) {
            adapter.setData(dynamicList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Load-state callbacks for whoever owns this list; the implementation is supplied through
     * setListener.
     */
    public interface IDynamicListListener {
        void onStart();

        void onDataLoaded(List<Dynamic> dyIds);

        void onError();
    }

    /**
     * 获取屏幕亮度
     */
    private int getScreenBrightness() {
        // Falls back to 255 if the setting is missing and returns 0 if reading it throws.
        ContentResolver cr = getContext().getContentResolver();
        try {
            return Settings.System.getInt(cr,
                    Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 关闭自动亮度调节
     */

    public void disableAutoBrightness() {
        //首先关闭系统的自动亮度调节
        try {
            // Writing system settings requires the WRITE_SETTINGS permission; a failure is only
            // printed, and the mode stays as it was.
            Settings.System.putInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Accessors used by the listener classes.
    public static DynamicFlowAdapter getAdapter(DynamicFlowListFragment fragment) {
        return fragment.adapter;
    }

    public static List<Dynamic> getDynamicList(DynamicFlowListFragment fragment) {
        return fragment.dynamicList;
    }

    public static IDynamicListListener getListener(DynamicFlowListFragment fragment) {
        return fragment.listener;
    }

    public static int getPageSize(DynamicFlowListFragment fragment) {
        return fragment.pageSize;
    }

    public static AliyunVodPlayerView getPlayerView(DynamicFlowListFragment fragment) {
        return fragment.playerView;
    }

    public static boolean isLoading(DynamicFlowListFragment fragment) {
        return fragment.loading;
    }

    /**
     * Returns the value it stored, so a caller can set the flag and use it in one expression.
     */
    public static boolean setLoading(DynamicFlowListFragment fragment, boolean value) {
        fragment.loading = value;
        return value;
    }

    // Accessors used by the listener classes.
    public static int nextPage(DynamicFlowListFragment fragment) {
        // Pre-increment: with page 0, the field becomes 1 and 1 is returned.
        return ++fragment.page;
    }

    // Accessors used by the listener classes.
    public static void checkVisibleItems(DynamicFlowListFragment fragment, RecyclerView rv) {
        // Lets a scroll listener trigger playFirstVisible, which is private.
        fragment.playFirstVisible(rv);
    }

    public static void stopIfOutOfViewOf(DynamicFlowListFragment fragment, RecyclerView rv) {
        fragment.stopIfOutOfView(rv);
    }
}
