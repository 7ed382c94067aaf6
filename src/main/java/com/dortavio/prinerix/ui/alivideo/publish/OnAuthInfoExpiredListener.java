package com.dortavio.prinerix.ui.alivideo.publish;

/**
 * Told when an upload credential ran out during a publish; the owner fetches a new one and hands
 * it back to the publish view (startImageUpload for the cover, setUploadAuth for the video).
 */
public interface OnAuthInfoExpiredListener {
    /**
     * 封面上传凭证过期
     */
    void onCoverAuthExpired();

    /**
     * 视频上传凭证过期
     *
     * @param videoId the video whose upload credential expired
     */
    void onVideoAuthExpired(String videoId);
}
