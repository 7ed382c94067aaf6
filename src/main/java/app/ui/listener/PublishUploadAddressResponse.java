/*
 * Passes a successful upload-auth reply to the publish view of PublishDynamicActivity, setting its
 * upload address and auth for a later upload.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

public class PublishUploadAddressResponse implements IResponse<UploadAuth> {

    public final PublishAuthListener request;

    public PublishUploadAddressResponse(PublishAuthListener request) {
        this.request = request;
    }

    @Override
    public void onResponse(String code, String msg, UploadAuth uploadAuth) {
        // Nothing happens on failure, on a null UploadAuth or when the publish view is gone; no
        // message is shown.
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if(uploadAuth != null && PublishDynamicActivity.getPublishView(request.activity) != null)
                PublishDynamicActivity.getPublishView(request.activity).setUploadAuth(uploadAuth.getUploadAddress(), uploadAuth.getUploadAuth());
        }
    }
}
