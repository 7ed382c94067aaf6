// Stand-in for the Aliyun Player SDK's AliPlayer. A renderer that decodes nothing: it keeps its source,
// state and settings and fires the listeners the app sets (state, prepared, first frame, info, error)
// on the main thread, as the real player does.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {

    protected final Context context;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    private String url;
    private int state = idle;
    private boolean rendered;
    private long position;
    private long startedAt;
    private MediaInfo mediaInfo;
    private Surface surface;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
    private RotateMode rotateMode = RotateMode.ROTATE_0;
    private boolean mute;
    private boolean autoPlay;
    private boolean hardwareDecoder = true;
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    /**
     * Stored but never called: with no stream to reach its end, this stub never enters completion,
     * while the SDK fires onCompletion when playback ends.
     */
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnStateChangedListener onStateChangedListener;

    AliPlayer(Context context) {
        this.context = context;
    }

    public void setDataSource(UrlSource source) {
        url = source == null ? null : source.getUri();
        rendered = false;
        position = 0;
        mediaInfo = null;
        changeState(initalized);
    }

    public void prepare() {
        final String preparing = url;
        if (TextUtils.isEmpty(preparing)) {
            ErrorInfo info = new ErrorInfo();
            info.setCode(ErrorCode.ERROR_UNKNOWN);
            info.setMsg("No source to play");
            changeState(error);
            if (onErrorListener != null) {
                handler.post(() -> onErrorListener.onError(info));
            }
            return;
        }
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingBegin();
        }
        handler.post(() -> {
            // A source changed or a player stopped meanwhile drops this preparation.
            if (!TextUtils.equals(preparing, url) || state != initalized) {
                return;
            }
            // No stream is read into this MediaInfo, unlike the SDK, which fills it from the
            // prepared stream.
            mediaInfo = new MediaInfo();
            changeState(prepared);
            if (onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingEnd();
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay && state == prepared) {
                start();
            }
        });
    }

    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        changeState(started);
        if (!rendered) {
            rendered = true;
            final String rendering = url;
            handler.post(() -> {
                if (TextUtils.equals(rendering, url) && state == started && onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart();
                }
            });
        }
    }

    public void pause() {
        if (state != started) {
            return;
        }
        position = getCurrentPosition();
        changeState(paused);
    }

    public void stop() {
        if (state == idle || state == stopped) {
            return;
        }
        position = 0;
        rendered = false;
        changeState(stopped);
    }

    public void release() {
        stop();
        url = null;
        onPreparedListener = null;
        onRenderingStartListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onLoadingStatusListener = null;
        onStateChangedListener = null;
        state = idle;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
        startedAt = SystemClock.uptimeMillis();
        if (onInfoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(InfoCode.CurrentPosition);
            bean.setExtraValue(position);
            handler.post(() -> {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(bean);
                }
            });
        }
    }

    public long getCurrentPosition() {
        if (state == started) {
            // Plain clock time since start, with no cap at a stream duration, whereas the SDK
            // reports the decoded position.
            return position + (SystemClock.uptimeMillis() - startedAt);
        }
        return position;
    }

    public int getPlayerState() {
        return state;
    }

    private void changeState(int newState) {
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Kept but never drawn on; the SDK renders video frames onto this surface.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void redraw() {
        // Nothing is decoded, so there is no frame to draw again.
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setMirrorMode(MirrorMode mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public void setRotateMode(RotateMode rotateMode) {
        this.rotateMode = rotateMode;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void enableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }
}
