// Stand-in for the Aliyun short-video Transcoder. It re-encodes nothing: each added clip is handed on
// as it is, with progress and completion reported on the main thread as the real transcoder does.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.util.ArrayList;
import java.util.List;

public class Transcoder {

    public interface TransCallback {
        void onProgress(int progress);

        void onComplete(List<MediaInfo> outputPaths);

        void onError(Throwable e, int errorCode);

        void onCancelComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MediaInfo> medias = new ArrayList<>();
    private TransCallback callback;
    private boolean running;

    public void init(Context context) {
        medias.clear();
    }

    public void setTransCallback(TransCallback callback) {
        this.callback = callback;
    }

    public void addMedia(MediaInfo info) {
        if (info != null) {
            medias.add(info);
        }
    }

    public void removeMedia(MediaInfo info) {
        medias.remove(info);
    }

    /**
     * Context and scaleMode are ignored, progress jumps straight to 100 and onError is never
     * called in this stub, while the real transcoder scales each clip by the display mode and
     * reports progress as it encodes.
     */
    public void transcode(Context context, VideoDisplayMode scaleMode) {
        final ArrayList<MediaInfo> output = new ArrayList<>(medias);
        running = true;
        handler.post(() -> {
            if (!running) {
                return;
            }
            running = false;
            if (callback != null) {
                callback.onProgress(100);
                callback.onComplete(output);
            }
        });
    }

    public void cancel() {
        if (running) {
            running = false;
            handler.post(() -> {
                if (callback != null) {
                    callback.onCancelComplete();
                }
            });
        }
    }

    public void release() {
        running = false;
        medias.clear();
        callback = null;
    }
}
