package com.dortavio.prinerix.ui.alivideo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortavio.prinerix.trans.data.VideoBean;

import java.util.List;

/**
 *  短视频播放页: the video list view with the little-video adapter, as the screens embed it.
 *  Screens hand it pages of videos and tell it when they are shown or hidden.
 *
 * */
public class AlivcVideoPlayView extends FrameLayout {

    public Context context;
    public AlivcVideoListView videoListView;
    public LittleVideoListAdapter adapter;

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initVideoView();
    }

    private void initVideoView() {
        videoListView = new AlivcVideoListView(context);
        adapter = new LittleVideoListAdapter(context);
        videoListView.setAdapter(adapter);
        addView(videoListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        videoListView.setOnRefreshDataListener(listener);
    }

    /**
     * Shows a new list of videos, starting at position.
     */
    public void refreshVideoList(List<VideoBean> videos, int position) {
        videoListView.refreshData(videos, position);
    }

    /**
     * Appends the next page of videos.
     */
    public void addMoreVideoList(List<VideoBean> videos) {
        videoListView.addMoreData(videos);
    }

    /**
     * A request for videos failed or brought none.
     */
    public void loadFailure() {
        videoListView.loadFailure();
    }

    public void resetList() {
        videoListView.reset();
    }

    /**
     * Id of the video on screen, "" when there is none.
     */
    public String getCurrentUid() {
        return videoListView.getCurrentUid();
    }

    public void pausePlay() {
        videoListView.setOnBackground(true);
    }

    public void resumePlay() {
        videoListView.setOnBackground(false);
    }

    public void destroy() {
        videoListView.destroy();
    }
}
