package com.dortavio.prinerix.ui.alivideo.video;

import com.aliyun.player.source.VidSts;

/**
 * The fields every short video carries (id, texts, cover and first frame, play url, duration...);
 * subclasses parse them and say how the video is played.
 */
public abstract class BaseVideoSourceModel implements IVideoSourceModel {

    protected String videoId;
    protected String title;
    protected String description;
    protected String coverUrl;
    protected String creationTime;
    protected String modifyTime;
    protected String firstFrameUrl;
    protected int duration;
    protected int size;
    protected int cateId;
    protected String cateName;
    protected String tags;
    protected String fileUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * 首帧图, falling back to the cover when the server sent no first frame.
     */
    @Override
    public String getFirstFrame() {
        if (firstFrameUrl == null || firstFrameUrl.isEmpty()) {
            return coverUrl;
        }
        return firstFrameUrl;
    }

    /**
     * These videos are played from their url; none carries a VOD id with credentials.
     */
    @Override
    public VidSts getVidStsSource() {
        return null;
    }
}
