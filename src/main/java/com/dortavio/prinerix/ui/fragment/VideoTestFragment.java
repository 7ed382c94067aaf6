/*
 * Shows a vertical, pull-to-refresh list of videos near the device's last known location, with one
 * shared player view that is moved into whichever item container is fully on screen. onCreateView
 * binds the views, reads the system brightness, builds the list, creates the player and then
 * pushes the global buffer and cache settings into it. loadFirstPage and loadMoreVideos request
 * data with callback objects, and the public static helpers give those listener objects the list,
 * page counter, adapter and player. playingPosition and currentUrl record what is attached, so
 * that startPlay, pausePlayer and the visibility checks agree on it.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.ContentResolver;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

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
import com.amap.api.location.AMapLocation;
import com.dortavio.prinerix.constants.LittleVideoParamConfig;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.adapter.VideoTestAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.utils.GPSUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 视频模式
 * */
public class VideoTestFragment extends BaseFragment {
    public View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy after the player is
     * destroyed.
     */
    public Unbinder unbinder;

    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mVideoRv;

    /**
     * Found by id in initView, so retryLoad must not run before the view exists.
     */
    public XLoadingView loadingView;

    /**
     * Used by startPlay to map an adapter position to its laid-out item view; stays null until
     * initView runs.
     */
    public LinearLayoutManager layoutManager;

    public VideoTestAdapter adapter;

    /**
     * Created lazily by either load method; startPlay indexes it by adapter position, so positions
     * must match this list's order.
     */
    public List<VideoBean> videoList;

    /**
     * The only player; it is moved between item containers instead of creating one per row.
     */
    public AliyunVodPlayerView playerView = null;

    /**
     * Set only by setPlaySource; together with playingPosition it lets startPlay skip a request
     * for what is already attached.
     */
    public String currentUrl;

    /**
     * System brightness read in onCreateView and applied in setupPlayer; 255 when the setting is
     * absent, 0 if reading it throws.
     */
    public int screenBrightness = 0;

    /**
     * -1 means the player is not attached to any item; setupPlayer and pausePlayer reset it to
     * this value.
     */
    public int playingPosition = -1;//正在播放的Item视频的位置
    public int lastPlayPosition = playingPosition;

    /**
     * Reset to 0 by loadFirstPage.
     */
    public int page = 0;//分页加载页码
    public int firstPage = 1;//下拉刷新页码

    // 供监听器访问的静态方法
    public static List<VideoBean> getVideoList(VideoTestFragment fragment) {
        return fragment.videoList;
    }

    public static int getFirstPage(VideoTestFragment fragment) {
        return fragment.firstPage;
    }

    /**
     * Post-increment: with page at 0 this returns 0 and leaves page at 1.
     */
    public static int incrementPage(VideoTestFragment fragment) {
        return fragment.page++;
    }

    public static VideoTestAdapter getAdapter(VideoTestFragment fragment) {
        return fragment.adapter;
    }

    public static AliyunVodPlayerView getPlayerView(VideoTestFragment fragment) {
        return fragment.playerView;
    }

    /**
     * Forwards to the private visibility logic so code outside the class can trigger it.
     */
    public static void checkVisibleVideo(VideoTestFragment fragment, RecyclerView recyclerView) {
        fragment.playFirstVisibleItem(recyclerView);
    }

    public static void checkPlayerVisibility(VideoTestFragment fragment, RecyclerView recyclerView) {
        fragment.stopIfOffscreen(recyclerView);
    }

    /**
     * Needs an attached context, since getContext() is dereferenced directly.
     */
    private int readScreenBrightness() {
        int value = 0;
        ContentResolver resolver = getContext().getContentResolver();
        try {
            value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 初始化播放器
     */
    private void setupPlayer() {
        // Destroying a previous player and resetting playingPosition keeps the field from naming a
        // row the new, unattached view is not in.
        if (playerView != null) {
            playerView.onDestroy();
            playingPosition = -1;
        }
        playerView = new AliyunVodPlayerView(getContext());
        playerView.setKeepScreenOn(true);
        playerView.setTheme(Theme.Orange);
        playerView.setAutoPlay(false);
        playerView.needOnlyFullScreenPlay(false);
        playerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Both listeners keep a reference to this fragment.
        playerView.setLockPortraitMode(new PortraitLockListener(this));
        playerView.setOnFirstFrameStartListener(new FirstFrameListener(this));

        //设置默认屏幕亮度
        int activityBrightness = BrightnessDialog.getActivityBrightness(getActivity());
        playerView.setScreenBrightness(activityBrightness);

        //打开SDK日志
        playerView.enableNativeLog();

        //设置默认屏幕亮度
        playerView.setScreenBrightness(screenBrightness);

        //开启网络状态检查
        playerView.startNetWatch();
    }

    @Override
    public void retryLoad() {
        loadingView.showLoading();
        loadFirstPage();
    }

    /**
     * Appends the next page, sending the last item's id as the cursor: with three items that is
     * the id at index 2, and with an empty list it is the empty string.
     */
    public void loadMoreVideos() {
        if(null == videoList) {
            videoList = new ArrayList<>();
        }
        AMapLocation location = GPSUtils.getInstance().getLastLocation();
        double longitude = 0;
        double latitude = 0;
        // Without a location fix the request is sent with longitude and latitude of 0.
        if (null != location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        String frontVideoId = "";
        if(videoList.size() > 0) {
            frontVideoId = videoList.get(videoList.size()-1).getVideoId();
        }
        // The third argument is 0 here and 1 in loadFirstPage, which is what separates a next-page
        // request from a first-page one.
        BTMarket.getInstance().fetchNearbyVideos(longitude, latitude, 0, frontVideoId, new LoadMoreCallback(this));
    }

    /**
     * Walks the attached children in layout order and starts the first one whose player container
     * is entirely visible.
     */
    private void playFirstVisibleItem(RecyclerView recyclerView) {
        if(recyclerView == null ) {
            return;
        }
        int visibleItemCount = recyclerView.getChildCount();

        for (int i = 0; i < visibleItemCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (null == child) {
                continue;
            }
            // Every child's tag must be a VideoTestAdapter.ViewHolder; a missing tag fails with a
            // NullPointerException when the holder is read.
            VideoTestAdapter.ViewHolder holder = (VideoTestAdapter.ViewHolder) child.getTag();

            Rect bounds = new Rect();
            holder.playerContainer.getLocalVisibleRect(bounds);
            int playViewHeight = holder.playerContainer.getHeight();

            // Fully visible means the local visible rect covers the container's whole height: for
            // a 600-pixel container, 0..600 plays, while 120..600 (top clipped) is skipped.
            if ((bounds.top == 0) && (bounds.bottom == playViewHeight) ) {
                startPlay(holder.mPosition);
                return;
            }
        }
    }

    /**
     * 检查控件是否可见，超出可见范围暂停播放
     *
     * @param recyclerView Recycler View
     */
    private void stopIfOffscreen(RecyclerView recyclerView) {
        // Only acts when the player is playing and hosted in a FrameLayout, the container type
        // that startPlay adds it to.
        if (playerView != null && playerView.isPlaying()) {
            if(playerView.getParent() instanceof FrameLayout){
                Rect bounds = new Rect();
                FrameLayout playerContainer = (FrameLayout)playerView.getParent();
                boolean visible = playerContainer.getLocalVisibleRect(bounds);
                int playViewHeight = playerContainer.getHeight();
                Log.i("VideoTest", "rect.top="+bounds.top+" rect.bottom"+bounds.bottom+" height="+playViewHeight);
                // Pauses when any part is hidden: with height 600 and a visible bottom of 450, the
                // second check is true.
                if (!visible || bounds.top > 0 ||
                    bounds.bottom < playViewHeight){
                    pausePlayer();
                }
            }
        }
    }

    /**
     * Moves the shared player into the row at playPosition and gives it that row's URL.
     */
    public void startPlay(int playPosition) {
        Log.i("VideoTest", "startPlay:"+playPosition);
        // playPosition must be a valid index into videoList, or get throws.
        VideoBean videoModel = videoList.get(playPosition);
        if (videoModel == null) {
            return;
        }
        // 避免重复播放
        if(playingPosition == playPosition
                && TextUtils.equals(currentUrl, videoModel.getFileUrl())) {
            return;
        }
        // The current video is stopped before the view is moved, so two rows never play at once.
        if (playingPosition != -1) {
            playerView.setAutoPlay(false);
            playerView.onStop();
        }
        // 如果要播放的视频不在屏幕上，UI 还没创建
        View targetView = layoutManager.findViewByPosition(playPosition);
        if(null == targetView) {
            return;
        }

        VideoTestAdapter.ViewHolder holder = (VideoTestAdapter.ViewHolder) targetView.getTag();
        Log.i("VideoTest", "removeViewFormParent:"+playPosition);

        // A view can have only one parent, so it must leave the old container before addView;
        // detaching also shows that container's cover again.
        detachFromParent(playerView);
        Log.i("VideoTest", "addView:"+playPosition);
        // Index 0 puts the player below the container's other children in drawing order.
        holder.playerContainer.addView(playerView, 0);
        setPlaySource(videoModel.getFileUrl());
        // Recorded only after the view is attached, so an early return leaves the position
        // unchanged.
        playingPosition = playPosition;
    }

    /**
     * Does nothing unless the global play type is URL, in which case currentUrl stays at its
     * earlier value.
     */
    private void setPlaySource(String url) {
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL) {
            UrlSource urlSource =new UrlSource();
            urlSource.setUri(url);
            currentUrl = url;
            playerView.setLocalSource(urlSource);
        }
    }

    /**
     * Copies the global decode, mirror, rotate and buffering settings into the player's current
     * config, writes it back, then applies the cache settings.
     */
    private void applyPlayerConfig() {
        if (playerView != null) {
            //设置mEnableHardDecodeType
            playerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            playerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            playerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
            PlayerConfig progressConfig = playerView.getPlayerConfig();

            progressConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            progressConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            progressConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            progressConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            progressConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            progressConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            progressConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            progressConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            progressConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            progressConfig.mEnableSEI= GlobalPlayerConfig.PlayConfig.mEnableSei;
            progressConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;

            playerView.setPlayerConfig(progressConfig);
            applyCacheConfig();
            Log.e("mAliyunVodPlayerView","cache dir : "+GlobalPlayerConfig.PlayCacheConfig.mDir
                    +" startBufferDuration = "+GlobalPlayerConfig.PlayConfig.mStartBufferDuration
                    +" highBufferDuration = "+GlobalPlayerConfig.PlayConfig.mHighBufferDuration
                    +" maxBufferDuration = "+GlobalPlayerConfig.PlayConfig.mMaxBufferDuration
                    +" maxDelayTime = "+GlobalPlayerConfig.PlayConfig.mMaxDelayTime
                    +" enableCache = "+GlobalPlayerConfig.PlayCacheConfig.mEnableCache
                    +" --- mMaxDurationS = "+GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
                    +" --- mMaxSizeMB = "+GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB);
        }
    }

    private void applyCacheConfig() {
        CacheConfig cacheConfig = new CacheConfig();
        // The global cache directory is overwritten with the app constant before use, so later
        // readers of the global value see it too.
        GlobalPlayerConfig.PlayCacheConfig.mDir=LittleVideoParamConfig.CACHE_DIR;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        playerView.setCacheConfig(cacheConfig);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound list and refresh layout; an
     * existing adapter is reused rather than replaced.
     */
    public void initView() {
        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new RetryClickListener(this));
        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVideoRv.setLayoutManager(layoutManager);
        mVideoRv.setItemAnimator(new DefaultItemAnimator());
        mVideoRv.setFocusableInTouchMode(false);
        mVideoRv.addOnScrollListener(new ScrollListener(this));
        if(adapter == null) {
            adapter = new VideoTestAdapter(getActivity());
        }
        mVideoRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Restarts paging: page goes back to 0 and the request carries an empty cursor.
     */
    public void loadFirstPage() {
        if(videoList == null) {
            videoList = new ArrayList<>();
        }
        AMapLocation location = GPSUtils.getInstance().getLastLocation();
        double longitude = 0;
        double latitude = 0;
        if (null != location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        page = 0;
        BTMarket.getInstance().fetchNearbyVideos(longitude, latitude, 1, "", new RefreshCallback(this));
    }

    /**
     * Writes manual brightness mode to system settings; any exception, for example from a missing
     * write-settings permission, is printed and ignored.
     */
    public void resetBrightnessMode() {
        //回复のscreen brightness mode
        try {
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides stopping playback, this detaches the player and clears playingPosition, so a later
     * startPlay for the same row is not skipped as a repeat.
     */
    public void pausePlayer() {
        if (playerView != null) {
            playerView.setAutoPlay(false);
            playerView.onStop();
            VideoTestFragment.this.detachFromParent(playerView);
            playingPosition = -1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: binding before initView, brightness before setupPlayer, which applies
        // it, and setupPlayer before applyPlayerConfig, which needs the player.
        this.rootView = inflater.inflate(R.layout.fragment_dynamic_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        screenBrightness = readScreenBrightness();
        initView();
        setupPlayer();
        applyPlayerConfig();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The player is destroyed and nulled before the bindings are released.
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 如果没有配置后台播放。需要app切到前台时恢复播放
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (playerView != null) {
                playerView.setAutoPlay(true);
                playerView.onResume();
            }
            GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 如果没有配置后台播放。需要app切到后台时释放播放器
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (playerView != null) {
                playerView.setAutoPlay(false);
                playerView.onStop();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page switches may arrive before the view is set up; isPrepared guards against acting on
        // a player that does not exist yet.
        if(!isPrepared) { //没有初始化好
            return;
        }
        if (isVisibleToUser) {
            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
                if (playerView != null) {
                    playerView.setAutoPlay(true);
                    playerView.onResume();
                }
            }
        } else {//切换到其他页了 未必是切到后台
            // 如果没有配置后台播放。需要切到后台时释放播放器
            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
                if (playerView != null) {
                    playerView.setAutoPlay(false);
                    playerView.onStop();
                }
            }
        }
    }

    /**
     * Only FrameLayout parents are handled; the parent must contain a view with id iv_cover, which
     * is made visible again after the player leaves.
     */
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout)parent).removeView(view);
            ((FrameLayout)parent).findViewById(R.id.iv_cover).setVisibility(View.VISIBLE);
        }
    }
}
