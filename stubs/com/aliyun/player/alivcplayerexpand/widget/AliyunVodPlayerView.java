// Stand-in for the Aliyun player demo's AliyunVodPlayerView: the player widget (a RelativeLayout with
// a player inside). It decodes nothing: it keeps the source, settings and state of its stand-in
// AliPlayer and fires the listeners the app sets; a click on it works as the play/pause button.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.listener.LockPortraitListener;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliyunVodPlayerView extends RelativeLayout {

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(int playerState);
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnMuteListener {
        void onMuteChanged(boolean isMute);
    }

    private final AliPlayer player;
    private UrlSource source;
    private Theme theme;
    private boolean onlyFullScreen;
    private boolean titleBarCanShow = true;
    private boolean orientationLocked;
    private boolean gestureLocked;
    private boolean nativeLog;
    private boolean netWatch;
    private int screenBrightness;
    private int seekAfterStart = -1;
    private boolean resumeOnStart;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    private OnPlayerStateListener playerStateListener;
    private OnPlayStateBtnClickListener playStateBtnClickListener;
    private OnOrientationChangeListener orientationChangeListener;
    /**
     * The mute, brightness and lock-portrait listeners are only stored here and never called,
     * whereas the demo widget calls them from its control bar and gestures.
     */
    private OnScreenBrightnessListener screenBrightnessListener;
    private OnMuteListener muteListener;
    private LockPortraitListener lockPortraitListener;

    public AliyunVodPlayerView(Context context) {
        super(context);
        player = AliPlayerFactory.createAliPlayer(context);
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                if (newState == IPlayer.started && seekAfterStart >= 0) {
                    int target = seekAfterStart;
                    seekAfterStart = -1;
                    player.seekTo(target);
                }
                if (playerStateListener != null) {
                    playerStateListener.onPlayerStateChanged(newState);
                }
            }
        });
        // The whole view stands for the play/pause button of the control bar.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = player.getPlayerState();
                if (playStateBtnClickListener != null) {
                    playStateBtnClickListener.onPlayBtnClick(state);
                }
                if (state == IPlayer.started) {
                    player.pause();
                } else if (state == IPlayer.completion) {
                    showReplay();
                } else {
                    player.start();
                }
            }
        });
    }

    /**
     * Only stores the theme; nothing here recolours the controls as the demo widget does.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public void needOnlyFullScreenPlay(boolean onlyFullScreen) {
        this.onlyFullScreen = onlyFullScreen;
    }

    public void setTitleBarCanShow(boolean canShow) {
        titleBarCanShow = canShow;
    }

    public void setOrientationLocked(boolean locked) {
        orientationLocked = locked;
    }

    public void lockGesture(boolean lock) {
        gestureLocked = lock;
    }

    public void setEnableHardwareDecoder(boolean enable) {
        player.enableHardwareDecoder(enable);
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mode) {
        player.setMirrorMode(mode);
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
        player.setRotateMode(mode);
    }

    public PlayerConfig getPlayerConfig() {
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        player.setConfig(config);
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        player.setCacheConfig(cacheConfig);
    }

    public void setLocalSource(UrlSource source) {
        this.source = source;
        player.stop();
        player.setDataSource(source);
        player.prepare();
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        player.setScaleMode(scaleMode);
    }

    public void setMute(boolean mute) {
        player.setMute(mute);
    }

    /**
     * Only sets a flag that nothing reads; the demo widget turns on the SDK's log output here.
     */
    public void enableNativeLog() {
        nativeLog = true;
    }

    /**
     * Only sets a flag; the demo widget starts watching network changes here.
     */
    public void startNetWatch() {
        netWatch = true;
    }

    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
    }

    public void setLockPortraitMode(LockPortraitListener listener) {
        lockPortraitListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        player.setOnRenderingStartListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setOnMuteListener(OnMuteListener listener) {
        muteListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        playStateBtnClickListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        playerStateListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        screenBrightnessListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void onResume() {
        if (resumeOnStart) {
            resumeOnStart = false;
            player.start();
        }
    }

    public void onStop() {
        if (player.getPlayerState() == IPlayer.started) {
            resumeOnStart = true;
            player.pause();
        }
    }

    public void onDestroy() {
        player.release();
    }

    public boolean isPlaying() {
        return player.getPlayerState() == IPlayer.started;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void seekAfterStart(int position) {
        if (player.getPlayerState() == IPlayer.started) {
            player.seekTo(position);
        } else {
            seekAfterStart = position;
        }
    }

    /** Plays the current source again from its start. */
    public void showReplay() {
        int state = player.getPlayerState();
        if (state == IPlayer.prepared || state == IPlayer.paused || state == IPlayer.completion
                || state == IPlayer.started) {
            player.seekTo(0);
            player.start();
        } else if (source != null) {
            setLocalSource(source);
        }
    }

    /**
     * Only records the mode and tells the listener when it changed; unlike the demo widget, it
     * turns neither the activity nor the layout, and isReverse is ignored.
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        AliyunScreenMode from = screenMode;
        screenMode = mode;
        if (orientationChangeListener != null && from != mode) {
            orientationChangeListener.orientationChange(from == AliyunScreenMode.Full, mode);
        }
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }
}
