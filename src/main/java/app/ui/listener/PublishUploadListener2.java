/*
 * Receives the outcome of a video upload for the publish screen: both paths clear the uploading
 * and done flags, then success shows the success state and stores the returned values, while
 * failure shows an error.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.alivideo.video.OnUploadCompleteListener;
import com.tlink.prinerix.R;

public class PublishUploadListener2 implements OnUploadCompleteListener {

    public final PublishDynamicActivity activity;
    public PublishUploadListener2(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    /**
     * 上传成功
     * @param videoId
     * @param imageUrl
     * @param videoUrl
     */
    @Override
    public void onUploadCompleteWithUrl(String videoId, String imageUrl, String videoUrl) {
        PublishDynamicActivity.setUploading(activity, false);
        PublishDynamicActivity.setUploadDone(activity, false);
        PublishDynamicActivity.getPublishView(activity).showSuccess();

        PublishDynamicActivity.setVideoTitle(activity, videoId);
        PublishDynamicActivity.setVideoDescription(activity, imageUrl);
    }

    /**
     * 上传失败
     * @param code
     * @param uploadMessage
     */
    @Override
    public void onUploadComplete(String code, String uploadMessage) {
        PublishDynamicActivity.setUploading(activity, false);
        PublishDynamicActivity.setUploadDone(activity, false);
        // The upload message is appended right after the localized error prefix, so for the
        // message "timeout" the view shows the prefix followed directly by "timeout".
        PublishDynamicActivity.getPublishView(activity).showError(
                activity.getString(R.string.alivc_little_main_tip_publish_error) + uploadMessage);
    }
}
