// Stand-in for the Aliyun player demo's TrackInfoView: a list of tracks (definition, bitrate, audio,
// subtitle) with the current one; a plain view that keeps its tracks and listeners.
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.widget.LinearLayout;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.ArrayList;
import java.util.List;

public class TrackInfoView extends LinearLayout {

    public interface OnAudioChangedListener {
        void onAudioChanged(TrackInfo trackInfo);
    }

    public interface OnBitrateChangedListener {
        void onBitrateChanged(TrackInfo trackInfo);
    }

    public interface OnDefinitionChangedListener {
        void onDefinitionChanged(TrackInfo trackInfo);
    }

    public interface OnSubtitleChangedListener {
        void onSubtitleChanged(TrackInfo trackInfo);
    }

    private final List<TrackInfo> trackInfos = new ArrayList<>();
    private TrackInfo currentTrackInfo;
    private OnAudioChangedListener audioListener;
    private OnBitrateChangedListener bitrateListener;
    private OnDefinitionChangedListener definitionListener;
    private OnSubtitleChangedListener subtitleListener;

    public TrackInfoView(Context context) {
        super(context);
    }

    public void setTrackInfoLists(List<TrackInfo> trackInfoList) {
        trackInfos.clear();
        if (trackInfoList != null) {
            trackInfos.addAll(trackInfoList);
        }
    }

    public void setCurrentTrackInfo(TrackInfo trackInfo) {
        currentTrackInfo = trackInfo;
    }

    public void setOnAudioChangedListener(OnAudioChangedListener l) {
        audioListener = l;
    }

    public void setOnBitrateChangedListener(OnBitrateChangedListener l) {
        bitrateListener = l;
    }

    public void setOnDefinitionChangedListener(OnDefinitionChangedListener l) {
        definitionListener = l;
    }

    public void setOnSubtitleChangedListener(OnSubtitleChangedListener l) {
        subtitleListener = l;
    }
}
