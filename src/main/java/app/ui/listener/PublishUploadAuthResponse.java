/*
 * On a successful upload-auth reply, starts the image upload in PublishDynamicActivity's publish
 * view with the image id, image URL, upload address and upload auth it carries.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

public class PublishUploadAuthResponse implements IResponse<UploadAuth> {

    public final PublishAuthListener request;

    public PublishUploadAuthResponse(PublishAuthListener request) {
        this.request = request;
    }

    @Override
    public void onResponse(String code, String msg, UploadAuth uploadAuth) {
        // Failures, a null UploadAuth and a missing publish view all end silently with no toast or
        // retry.
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if(uploadAuth != null && PublishDynamicActivity.getPublishView(request.activity) != null)
                PublishDynamicActivity.getPublishView(request.activity).startImageUpload(uploadAuth.getImageId(), uploadAuth.getImageURL(), uploadAuth.getUploadAddress(), uploadAuth.getUploadAuth());
        }
    }
}
