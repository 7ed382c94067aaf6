package com.dortavio.prinerix.uilogic;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.trans.data.VideoPlayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state of the dynamic (post) screens: changed posts and feed refreshes are relayed to the
 * registered lists, the mute switch is one for all players, and each video's playback position
 * is kept by its play url so another screen can resume it.
 */
public class LogicDynamic {

    public static LogicDynamic instance;

    public List<IDynamicListener> listeners = new ArrayList<>();

    public boolean mute = true;

    public Map<String, VideoPlayInfo> playInfos = new HashMap<>();

    public static LogicDynamic getInstance() {
        if (instance == null) {
            instance = new LogicDynamic();
        }
        return instance;
    }

    public void addListener(IDynamicListener listener) {
        if (listener == null)
            return;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IDynamicListener listener) {
        if (listener == null)
            return;
        listeners.remove(listener);
    }

    /**
     * A post changed (like, comment, edit): every list holding it rebinds it.
     */
    public void updateDynamic(Dynamic dynamic) {
        if (dynamic == null)
            return;
        for (IDynamicListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onDynamicChanged(dynamic);
            }
        }
    }

    /**
     * Posts were added or deleted: the feeds reload.
     */
    public void refresh() {
        for (IDynamicListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.reloadList();
            }
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void setMuted(boolean muted) {
        this.mute = muted;
        for (IDynamicListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onMuteChanged(muted);
            }
        }
    }

    /**
     * Saved position of the video at playUrl, or null when none was saved.
     */
    public VideoPlayInfo getPlayInfo(String playUrl) {
        if (playUrl == null)
            return null;
        return playInfos.get(playUrl);
    }


    public void savePlayPosition(String playUrl, long position, boolean isComplete) {
        if (playUrl == null)
            return;
        playInfos.put(playUrl, new VideoPlayInfo(playUrl, position, isComplete));
    }

    public interface IDynamicListener {
        void onDynamicChanged(Dynamic dynamic);

        void onMuteChanged(boolean isMute);

        /**
         * Posts were added or deleted: lists load again from their first page.
         */
        void reloadList();
    }
}
