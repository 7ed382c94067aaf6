/*
 * Hosts an Aliyun VOD player view and wires its callbacks to this fragment. onCreateView binds the
 * view, reads the system brightness, then runs setupPlayer, applyPlayerConfig (which also applies
 * the cache config) and setUrlSource, in that order. The shared GlobalPlayerConfig statics supply
 * decoder, render, buffer, cache and source settings, and the fragment writes the play type back
 * into them on resume. Player and control events arrive through static nested listeners that hold
 * the fragment weakly and reach its private methods through public static forwarding helpers.
 * Settings and track pickers appear in one showMoreDialog field, which the later dismiss calls
 * close.
 */
package com.dortavio.prinerix.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.aliyun.player.alivcplayerexpand.view.more.ShowMoreView;
import com.aliyun.player.alivcplayerexpand.view.more.TrackInfoView;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils;
import com.aliyun.player.aliyunplayerbase.view.tipsview.ErrorInfo;
import com.aliyun.player.aliyunplayerbase.view.tipsview.OnTipsViewBackClickListener;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.dortavio.prinerix.constants.LittleVideoParamConfig;
import com.tlink.prinerix.R;

import com.dortavio.prinerix.ui.listener.AudioChangedListener;
import com.dortavio.prinerix.ui.listener.BitrateChangedListener;
import com.dortavio.prinerix.ui.listener.DefinitionChangedListener;
import com.dortavio.prinerix.ui.listener.LockPortraitModeListener;
import com.dortavio.prinerix.ui.listener.ScreenCastClickListener;
import com.dortavio.prinerix.ui.listener.BarrageClickListener;
import com.dortavio.prinerix.ui.listener.SpeedChangedListener;
import com.dortavio.prinerix.ui.listener.ScaleModeChangedListener;
import com.dortavio.prinerix.ui.listener.LoopChangedListener;
import com.dortavio.prinerix.ui.listener.LightSeekChangeListener;
import com.dortavio.prinerix.ui.listener.VoiceSeekChangeListener;
import com.dortavio.prinerix.ui.listener.SubtitleChangedListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *
 *
 *  播放器的全部功能在这里面
 *
 */
public class VideoPlayerFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView through findRequiredViewAsType on
     * R.id.video_view. Nulled again by onDestroyView and by the binding's unbind, which is why
     * most later uses check it for null.
     */
    @BindView(R.id.video_view)
    public AliyunVodPlayerView mAliyunVodPlayerView = null;
    public View rootView;
    public Unbinder unbinder;
    /**
     * Starts as ErrorInfo.Normal and is not reassigned in this class.
     */
    public ErrorInfo errorInfo = ErrorInfo.Normal;
    /**
     * Holds only the dialog most recently built by showMoreMenu or one of the four track-list
     * methods. Each new dialog overwrites the previous reference.
     */
    public AlivcShowMoreDialog showMoreDialog;
    public String playUrl;
    /**
     * Captures the global play type when the fragment is constructed. onStop and a hidden
     * visibility hint overwrite it, and onResume and a visible hint copy it back into
     * GlobalPlayerConfig.mCurrentPlayType.
     */
    public GlobalPlayerConfig.PLAYTYPE savedPlayType = GlobalPlayerConfig.mCurrentPlayType;
    /**
     * System brightness on the 0–255 scale, read once per view creation.
     */
    public int originalBrightness;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root gets no layout params from the container.
        rootView = inflater.inflate(R.layout.fragment_video_player, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Has to be read before setupPlayer, which scales this value to the player's 0–100 range.
        // For example, 128 becomes 128*100/255 = 50 with integer division, and the 255 default
        // becomes 100.
        originalBrightness = readSystemBrightness();
        //设置播放器
        setupPlayer();
        //加载播放器配置
        applyPlayerConfig();
        //设置播放源
        setUrlSource();
        return rootView;
    }

    /**
     * Switches the system brightness mode to manual through Settings.System. Any exception from
     * the write, such as a missing settings-write permission, is printed and ignored.
     */
    public void disableAutoBrightness() {
        try {
            android.provider.Settings.System.putInt(getContext().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the system brightness, or 255 if the setting is absent. It returns 0 when the lookup
     * throws, because value keeps its initial 0.
     */
    private int readSystemBrightness() {
        int value = 0;
        ContentResolver contentResolver = getContext().getContentResolver();
        try {
            //读取系统屏幕亮度
            value = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The unbinder is released last, after super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        // The player of this view is released with it, before super.onDestroyView. Nulling the
        // field makes later listener callbacks skip their player calls, because they check it for
        // null.
        if (mAliyunVodPlayerView != null) {
            //释放播放器
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroyView();
        // The Unbinder comes from ButterKnife.bind, so a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resume and stop are paired, but only when background play is off. Otherwise the player keeps
     * running and the global play type is left untouched.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground){
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(true);
                mAliyunVodPlayerView.onResume();
            }
            // Restores the play type saved at the last stop, or the one captured at construction
            // if no stop has happened yet.
            GlobalPlayerConfig.mCurrentPlayType = savedPlayType;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground){
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.onStop();
            }
            // Saves the current global play type so the next resume can restore it.
            savedPlayType = GlobalPlayerConfig.mCurrentPlayType;
        }
    }

    /**
     *  视图创建后，根据可见性恢复或停止播放
     *
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isViewCreated is inherited. Before the view exists the player is unbound, so the hint
        // only updates the superclass state.
        if (!isViewCreated){
            return;
        }

        // Follows the same rules as onResume and onStop: becoming visible resumes with autoplay,
        // and becoming hidden stops and saves the play type.
        if (isVisibleToUser){

            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground){
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setAutoPlay(true);
                    mAliyunVodPlayerView.onResume();
                }
                GlobalPlayerConfig.mCurrentPlayType = savedPlayType;
            }

        }else{

            if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground){
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setAutoPlay(false);
                    mAliyunVodPlayerView.onStop();
                }
                savedPlayType = GlobalPlayerConfig.mCurrentPlayType;
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     *   设置播放器及其回调
     */
    private void setupPlayer() {
        // Assumes ButterKnife has already bound the view, so there is no null check here. Each
        // listener gets the fragment wrapped in a WeakReference. The brightness is set twice:
        // first from the activity window, then from originalBrightness.
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(Theme.Orange);
        // Autoplay starts off. onResume and a visible hint turn it on.
        mAliyunVodPlayerView.setAutoPlay(false);

        mAliyunVodPlayerView.needOnlyFullScreenPlay(false);
        mAliyunVodPlayerView.setLockPortraitMode(new LockPortraitModeListener(this));
        ///视频播放完成监听
        mAliyunVodPlayerView.setOnCompletionListener(new CompletionListener(this));
        ///轨道改变监听
        mAliyunVodPlayerView.setOnTrackChangedListener(new TrackChangedListener(this));
        ///显示更多监听
        mAliyunVodPlayerView.setOnShowMoreClickListener(new ShowMoreClickListener(this));
        ///亮度监听
        mAliyunVodPlayerView.setOnScreenBrightness(new ScreenBrightnessListener(this));
        ///设置当前Activity窗口的初始亮度值
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(getActivity()));
        ///轨道信息点击监听
        mAliyunVodPlayerView.setOnTrackInfoClickListener(new TrackInfoClickListener(this));
        ///设置提示消息监听  弹窗里面的
        mAliyunVodPlayerView.setOnTipClickListener(new TipClickListener(this));

        //设置错误提示消息监听 弹窗里面的 返回
        mAliyunVodPlayerView.setOnTipsViewBackClickListener(new TipsBackClickListener(this));
        //开启本地日志
        mAliyunVodPlayerView.enableNativeLog();

        //设置初始亮度 (the system's 0–255 value on the player's 0–100 scale)
        mAliyunVodPlayerView.setScreenBrightness(originalBrightness * 100 / 255);

        //开启网络变化监听
        mAliyunVodPlayerView.startNetWatch();



    }

    /**
     *  显示更多弹窗
     */
    private void showMoreMenu(VideoPlayerFragment fragment) {
        // Builds the settings snapshot of speed, volume, scale mode and loop from the player
        // before the dialog content is created.
        AliyunShowMoreValue showMoreValue = new AliyunShowMoreValue();
        showMoreDialog = new AlivcShowMoreDialog(getActivity());
        showMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        // The cast drops any fractional part of the player's volume.
        showMoreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        showMoreValue.setScaleMode(mAliyunVodPlayerView.getScaleMode());
        showMoreValue.setLoop(mAliyunVodPlayerView.isLoop());
        ShowMoreView moreView = new ShowMoreView(getActivity(), showMoreValue);

        showMoreDialog.setContentView(moreView);
        // The dialog is shown first, and the listeners and the brightness and volume values are
        // attached to its view afterwards.
        showMoreDialog.show();

        //投屏按钮点击事件
        moreView.setOnScreenCastButtonClickListener(new ScreenCastClickListener(this));
        //弹幕开关
        moreView.setOnBarrageButtonClickListener(new BarrageClickListener(this));
        //设置速度
        moreView.setOnSpeedCheckedChangedListener(new SpeedChangedListener(this));
        //设置画面缩放模式
        moreView.setOnScaleModeCheckedChangedListener(new ScaleModeChangedListener(this));
        //设置是否循环播放
        moreView.setOnLoopCheckedChangedListener(new LoopChangedListener(this));
        //亮度调节回调
        if (mAliyunVodPlayerView != null) {
            moreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        moreView.setOnLightSeekChangeListener(new LightSeekChangeListener(this));

        //音量调节回调
        if (mAliyunVodPlayerView != null) {
            moreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        moreView.setOnVoiceSeekChangeListener(new VoiceSeekChangeListener(this));
    }

    /**
     * Can return null if no dialog has been built yet. It may also return a dialog that is already
     * dismissed.
     */
    public static AlivcShowMoreDialog getShowMoreDialog(VideoPlayerFragment fragment) {
        return fragment.showMoreDialog;
    }

    /**
     *  轨道切换成功
     */
    public static void handleTrackChanged(VideoPlayerFragment fragment, TrackInfo trackInfo) {
        fragment.dismissOnChangeSuccess(trackInfo);
    }

    /**
     *  轨道切换失败
     */
    public static void handleTrackChangeFailed(VideoPlayerFragment fragment, TrackInfo trackInfo, com.aliyun.player.bean.ErrorInfo errorInfo) {
        fragment.dismissOnChangeFailed(trackInfo, errorInfo);
    }

    /**
     *  播放完成
     */
    public static void handleCompletion(VideoPlayerFragment fragment) {
        fragment.replayVideo();
    }

    /**
     *   更多
     */
    public static void showMoreMenuFromClick(VideoPlayerFragment fragment, VideoPlayerFragment trackInfoFragment) {
        fragment.showMoreMenu(trackInfoFragment);
    }

    /**
     *  设置窗口亮度
     */
    public static void applyScreenBrightness(VideoPlayerFragment fragment, int progress) {
        fragment.setWindowBrightness(progress);
    }

    /**
     *  显示清晰度列表
     */
    public static void openDefinitionList(VideoPlayerFragment fragment, List trackInfo) {
        fragment.showDefinitionList(trackInfo);
    }

    /**
     *  显示码率列表
     */
    public static void openBitrateList(VideoPlayerFragment fragment, List trackInfo) {
        fragment.showBitrateList(trackInfo);
    }
    /**
     *  音轨
     */
    public static void openAudioList(VideoPlayerFragment fragment, List trackInfo) {
        fragment.showAudioList(trackInfo);
    }
    /**
     *  字幕
     */
    public static void openSubtitleList(VideoPlayerFragment fragment, List trackInfo) {
        fragment.showSubtitleList(trackInfo);
    }

    /**
     *  重试
     */
    public static void retryFromTip(VideoPlayerFragment fragment, boolean stsFlag) {
        fragment.retryPlayback(stsFlag);
    }

    /**
     *   清晰度
     */
    private void showDefinitionList(List<TrackInfo> trackInfoList) {
        // The four list methods differ only in the track type marked as current and the listener
        // attached. Definition uses TYPE_VOD, bitrate TYPE_VIDEO, audio TYPE_AUDIO and subtitle
        // TYPE_SUBTITLE. Each one replaces showMoreDialog.
        showMoreDialog = new AlivcShowMoreDialog(getContext());
        TrackInfoView trackInfoView = new TrackInfoView(getContext());
        trackInfoView.setTrackInfoLists(trackInfoList);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_VOD));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();
        trackInfoView.setOnDefinitionChangedListener(new DefinitionChangedListener(this));
    }

    /**
     *  码率
     */
    private void showBitrateList(List<TrackInfo> trackInfoList) {
        showMoreDialog = new AlivcShowMoreDialog(getContext());
        TrackInfoView trackInfoView = new TrackInfoView(getContext());
        trackInfoView.setTrackInfoLists(trackInfoList);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_VIDEO));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();
        trackInfoView.setOnBitrateChangedListener(new BitrateChangedListener(this));
    }

    /**
     *  音轨
     */
    private void showAudioList(List<TrackInfo> trackInfoList) {
        showMoreDialog = new AlivcShowMoreDialog(getContext());
        TrackInfoView trackInfoView = new TrackInfoView(getContext());
        trackInfoView.setTrackInfoLists(trackInfoList);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_AUDIO));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();
        trackInfoView.setOnAudioChangedListener(new AudioChangedListener(this));
    }

    /**
     *  字幕
     */
    private void showSubtitleList(List<TrackInfo> trackInfoList) {
        showMoreDialog = new AlivcShowMoreDialog(getContext());
        TrackInfoView trackInfoView = new TrackInfoView(getContext());
        trackInfoView.setTrackInfoLists(trackInfoList);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_SUBTITLE));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();
        trackInfoView.setOnSubtitleChangedListener(new SubtitleChangedListener(this));
    }

    /**
     *   重试播放
     */
    private void retryPlayback(boolean stsFlag) {
        // Does nothing once onDestroyView has nulled the view.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.reTry();
        }
    }

    /**
     *  提示框返回按钮的回调，暂无处理
     */
    private void exitPlayer() {

    }


    private void dismissShowMoreDialog() {
        // showMoreDialog is null until a menu or list has been opened. Dismissing is skipped when
        // the dialog is not showing.
        if (null != showMoreDialog && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
    }

    private void dismissOnChangeFailed(TrackInfo trackInfo, com.aliyun.player.bean.ErrorInfo errorInfo) {
        if (null != showMoreDialog && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
    }

    private void dismissOnChangeSuccess(TrackInfo trackInfo) {
        // A null track info leaves the dialog open. A failed change closes it whatever its
        // arguments are.
        if (trackInfo == null) {
            return;
        }
        if (null != showMoreDialog && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
    }

    /**
     *   播放器亮度变化监听
     */
    private static class ScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {

        /**
         * The fragment is held weakly, so the player view's listener does not keep it reachable. A
         * cleared reference makes the callback a no-op.
         */
        public WeakReference<VideoPlayerFragment> fragmentRef;

        public ScreenBrightnessListener(VideoPlayerFragment fragment) {
            fragmentRef = new WeakReference<VideoPlayerFragment>(fragment);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            VideoPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The value is applied to the activity window, then stored on the player view so
                // the menus read it back through getScreenBrightness.
                applyScreenBrightness(fragment, brightness);
                if (fragment.mAliyunVodPlayerView != null) {
                    fragment.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }

    /**
     *  轨道信息（清晰度、码率、音轨、字幕）点击监听
     */
    private static class TrackInfoClickListener implements ControlView.OnTrackInfoClickListener {
        public WeakReference<VideoPlayerFragment> fragmentRef;

        public TrackInfoClickListener(VideoPlayerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onDefinitionClick(List<TrackInfo> trackInfoList) {
            VideoPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                openDefinitionList(fragment, trackInfoList);
            }
        }

        @Override
        public void onBitrateClick(List<TrackInfo> trackInfoList) {
            VideoPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                openBitrateList(fragment, trackInfoList);
            }
        }

        @Override
        public void onAudioClick(List<TrackInfo> trackInfoList) {
            VideoPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                openAudioList(fragment, trackInfoList);
            }
        }

        @Override
        public void onSubtitleClick(List<TrackInfo> trackInfoList) {
            VideoPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                openSubtitleList(fragment, trackInfoList);
            }
        }
    }

    /**
     *  提示框点击监听
     */
    private static class TipClickListener implements TipsView.OnTipClickListener {
        public WeakReference<VideoPlayerFragment> fragmentRef;

        public TipClickListener(VideoPlayerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onExit() {
            VideoPlayerFragment fragment = fragmentRef.get();
        }

        @Override
        public void onContinuePlay() {
        }

        @Override
        public void onStopPlay() {
        }

        @Override
        public void onRetryPlay(int errorType) {
            VideoPlayerFragment fragment = fragmentRef.get();
            // A loading timeout calls reTry on the view directly. Other errors go through
            // retryFromTip to retryPlayback, which checks the view for null.
            if (fragment != null) { //加载超时错误特殊处理
                if (errorType == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    fragment.mAliyunVodPlayerView.reTry();
                } else {
                    retryFromTip(fragment, false);
                }
            }
        }

        @Override
        public void onRefreshSts() {
        }

        @Override
        public void onWait() {
        }

        @Override
        public void onReplay() {
        }
    }

    /**
     *
     *  底部更多弹窗的控制
     */
    private static class ShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        public WeakReference<VideoPlayerFragment> fragmentRef;

        public ShowMoreClickListener(VideoPlayerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void showMore() {
            VideoPlayerFragment fragmentFragment = fragmentRef.get();
            if (fragmentFragment != null) {
                // When FastClickUtil reports a rapid repeat, the tap is dropped and no second
                // dialog is built.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                showMoreMenuFromClick(fragmentFragment, fragmentFragment);
            }
        }
    }

    /**
     *   轨道切换结果监听
     */
    private static class TrackChangedListener implements IPlayer.OnTrackChangedListener {
        public WeakReference<VideoPlayerFragment> fragmentRef;

        public TrackChangedListener(VideoPlayerFragment fragment) {
            fragmentRef = new WeakReference<VideoPlayerFragment>(fragment);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            VideoPlayerFragment trackInfoFragment = fragmentRef.get();
            if (trackInfoFragment != null) {
                handleTrackChanged(trackInfoFragment, trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, com.aliyun.player.bean.ErrorInfo errorInfo) {
            VideoPlayerFragment trackInfoFragment = fragmentRef.get();
            if (trackInfoFragment != null) {
                handleTrackChangeFailed(trackInfoFragment, trackInfo, errorInfo);
            }
        }
    }
    /**
     *  播放完成监听
     */
    private static class CompletionListener implements IPlayer.OnCompletionListener {
        public WeakReference<VideoPlayerFragment> fragmentRef;

        public CompletionListener(VideoPlayerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onCompletion() {
            // On completion, replayVideo closes any open dialog and then shows the player's replay
            // option.
            VideoPlayerFragment fragmentFragment = fragmentRef.get();
            if (fragmentFragment != null) {
                handleCompletion(fragmentFragment);
            }
        }
    }

    /**
     *  设置当前窗口亮度
     */
    private void setWindowBrightness(int progress) {
        Activity activity = getActivity();
        Window mWindow = activity.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Maps the 0–100 progress onto the window's 0–1 brightness fraction. For example, 50 gives
        // 0.5f and 100 gives 1.0f.
        float f = progress / 100.0f;
        mParams.screenBrightness = f;
        mWindow.setAttributes(mParams);
    }


    /**
     * The back button on the error tips view routes through handleTipsBack to exitPlayer, which
     * has an empty body.
     */
    private static class TipsBackClickListener implements OnTipsViewBackClickListener {
        public WeakReference<VideoPlayerFragment> fragmentRef;

        public TipsBackClickListener(VideoPlayerFragment fragment){
            fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void onBackClick() {
            VideoPlayerFragment fragmentFragment = fragmentRef.get();
            if (fragmentFragment != null) {
                handleTipsBack(fragmentFragment);
            }
        }
    }

    public static void handleTipsBack(VideoPlayerFragment fragment){
        fragment.exitPlayer();
    }

    /**
     * In portrait, fullscreen is cleared and the height is width*9/16. For example, a 1080-pixel
     * width gives 607.5, which the int cast makes 607. In landscape, both dimensions are
     * MATCH_PARENT. Any other orientation changes nothing.
     */
    private void updateLayoutForOrientation() {
        if (mAliyunVodPlayerView != null) {
            RelativeLayout.LayoutParams layoutparams;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                layoutparams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                double height = ScreenUtils.getWidth(getActivity()) * 9.0f / 16;
                //竖屏
                layoutparams.height = (int) height;
                layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutparams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
    }


    private void setUrlSource() {
        // Sets a source only for the URL play type, using GlobalPlayerConfig.mUrlPath. For every
        // other type the player gets no source here.
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL) {
            UrlSource urlSource = new UrlSource();
            playUrl = "";
            //设置播放url
            urlSource.setUri(GlobalPlayerConfig.mUrlPath);
            mAliyunVodPlayerView.setLocalSource(urlSource);
        }
    }


    //从GlobalPlayerConfig 还原配置到播放器
    private void applyPlayerConfig() {
        // Copies the global settings into the player. It runs before setUrlSource in onCreateView.
        if (mAliyunVodPlayerView != null) {
            //硬件解码
            mAliyunVodPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            //设置渲染镜像
            mAliyunVodPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            //设置旋转模式
            mAliyunVodPlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
            // The config is read from the player, edited and written back, so fields not set here
            // keep the player's values.
            PlayerConfig playerConfig = mAliyunVodPlayerView.getPlayerConfig();
            playerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration; //起播缓冲区时长
            playerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            playerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration; //最大缓冲区时长
            playerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;  //最大延迟
            playerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;  //网络超时时间
            playerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            playerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;  //referrer
            playerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy; //设置网络代理
            playerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount; //网络重试次数
            playerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei; //SEI功能是否开启
            playerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop; //stop的时候是否清除最后一帧
            mAliyunVodPlayerView.setPlayerConfig(playerConfig);


            //缓存配置
            applyCacheConfig();

            // Logged at error level. The cache dir shown is the one applyCacheConfig has just
            // written into the global config.
            Log.e("mAliyunVodPlayerView", "cache dir : " + GlobalPlayerConfig.PlayCacheConfig.mDir
                    + " startBufferDuration = " + GlobalPlayerConfig.PlayConfig.mStartBufferDuration
                    + " highBufferDuration = " + GlobalPlayerConfig.PlayConfig.mHighBufferDuration
                    + " maxBufferDuration = " + GlobalPlayerConfig.PlayConfig.mMaxBufferDuration
                    + " maxDelayTime = " + GlobalPlayerConfig.PlayConfig.mMaxDelayTime
                    + " enableCache = " + GlobalPlayerConfig.PlayCacheConfig.mEnableCache
                    + " --- mMaxDurationS = " + GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
                    + " --- mMaxSizeMB = " + GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
            );
        }
    }

    private void replayVideo() {
        dismissShowMoreDialog();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.showReplay();
        }
    }

    //从GlobalPlayerConfig 还原缓存配置到播放器
    private void applyCacheConfig() {
        CacheConfig cacheConfig = new CacheConfig();
        // The chained assignment also writes CACHE_DIR into the global cache config, so the next
        // line and the log in applyPlayerConfig read the same directory.
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir = LittleVideoParamConfig.CACHE_DIR;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;

        mAliyunVodPlayerView.setCacheConfig(cacheConfig);
    }
}
