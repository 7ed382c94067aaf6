package com.dortavio.prinerix.ui.alivideo.video;

/**
 * The two callbacks take videoUrl and videoId in opposite order, so watch the argument positions.
 */
public interface OnUploadCompleteListener {
    /**
     * 视频上传成功结束回调
     * @param videoUrl 视频Url
     * @param videoId 视频Id
     */
    void onUploadComplete(String videoUrl, String videoId);
    /**
     * 视频上传成功结束回调
     * @param videoId 视频Id
     * @param videoUrl 视频Url
     * @param coverUrl 封面图Url
     */
    void onUploadCompleteWithUrl(String videoId, String videoUrl, String coverUrl);
}
