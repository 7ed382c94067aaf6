/*
 * Handles the image upload authorisation reply while publishing a dynamic. On success it marks the
 * activity as uploading and stores the auth; if the upload is already done it calls the publish
 * view with the project JSON path, the text given at construction, the thumbnail path, and the
 * ids, addresses and auth tokens from both stored auths.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class UploadAuthResponse implements IResponse<UploadAuth> {
    private final PublishDynamicActivity activity;
    private final String content;

    public UploadAuthResponse(final PublishDynamicActivity activity, final String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(String code, String msg, UploadAuth uploadAuth) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // A null auth or a missing publish view skips everything, leaving the uploading flag
            // untouched.
            if (uploadAuth != null && PublishDynamicActivity.getPublishView(this.activity) != null) {
                PublishDynamicActivity.setUploading(this.activity, true);
                PublishDynamicActivity.setImageUploadAuth(this.activity, uploadAuth);

                // When the upload is not done, the auth is only stored and nothing is published
                // here.
                if (PublishDynamicActivity.isUploadDone(this.activity)) {
                    PublishDynamicActivity.getPublishView(this.activity).publish(PublishDynamicActivity.getProjectJsonPath(this.activity), content,
                            PublishDynamicActivity.getImageUploadAuth(this.activity).getVideoId(), PublishDynamicActivity.getImageUploadAuth(this.activity).getUploadAddress(),
                            PublishDynamicActivity.getImageUploadAuth(this.activity).getUploadAuth(), "",
                            PublishDynamicActivity.getThumbnailPath(this.activity), PublishDynamicActivity.getVideoUploadAuth(this.activity).getImageId(),
                            PublishDynamicActivity.getVideoUploadAuth(this.activity).getImageURL(), PublishDynamicActivity.getVideoUploadAuth(this.activity).getUploadAddress(), PublishDynamicActivity.getVideoUploadAuth(this.activity).getUploadAuth());
                }
            }
        } else {
            // Failure only toasts the server message.
            XToast.show(msg);
        }
    }
}
