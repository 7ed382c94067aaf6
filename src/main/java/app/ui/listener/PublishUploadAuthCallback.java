/*
 * Receives upload credentials for a publish and starts the publish if one is already under way. On
 * success the data is stored as the video upload auth and the upload is marked done. Only when the
 * activity reports isUploading does it call publish on the publish view. That call combines the
 * project JSON path, the text, the thumbnail path and fields from both the image and the video
 * upload auth. Failure shows the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class PublishUploadAuthCallback implements IResponse<UploadAuth> {

    private final PublishDynamicActivity activity;
    private final String content;

    public PublishUploadAuthCallback(PublishDynamicActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(String status, String msg, UploadAuth data) {
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {

            // A null payload or a missing publish view drops the response before anything is
            // stored, so the upload-done flag keeps its old value.
            if (data == null || PublishDynamicActivity.getPublishView(activity) == null) {
                return;
            }

            PublishDynamicActivity.setUploadDone(activity, true);
            PublishDynamicActivity.setVideoUploadAuth(activity, data);

            // With no publish in progress, the auth stays on the activity and nothing is published
            // from here.
            if(!PublishDynamicActivity.isUploading(activity)){
                return;
            }
            PublishDynamicActivity.getPublishView(this.activity).publish(
                    PublishDynamicActivity.getProjectJsonPath(activity),
                    content,
                    PublishDynamicActivity.getImageUploadAuth(activity).getVideoId(),
                    PublishDynamicActivity.getImageUploadAuth(activity).getUploadAddress(),
                    PublishDynamicActivity.getImageUploadAuth(activity).getUploadAuth(),
                    "",
                    PublishDynamicActivity.getThumbnailPath(activity),
                    PublishDynamicActivity.getVideoUploadAuth(activity).getImageId(),
                    PublishDynamicActivity.getVideoUploadAuth(activity).getImageURL(),
                    PublishDynamicActivity.getVideoUploadAuth(activity).getUploadAddress(),
                    PublishDynamicActivity.getVideoUploadAuth(activity).getUploadAuth()
            );
        } else {
            XToast.showError(msg);
        }
    }
}
