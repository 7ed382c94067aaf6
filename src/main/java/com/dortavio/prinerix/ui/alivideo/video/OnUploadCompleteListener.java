package com.dortavio.prinerix.ui.alivideo.video;

/**
 * End of a video upload: onUploadCompleteWithUrl on success, onUploadComplete with an error code
 * and message on failure.
 */
public interface OnUploadCompleteListener {
    /**
     * 视频上传失败回调
     * @param code 错误码
     * @param message 错误信息
     */
    void onUploadComplete(String code, String message);
    /**
     * 视频上传成功结束回调
     * @param videoId 视频Id
     * @param coverUrl 封面图Url
     * @param videoUrl 视频Url
     */
    void onUploadCompleteWithUrl(String videoId, String coverUrl, String videoUrl);
}
