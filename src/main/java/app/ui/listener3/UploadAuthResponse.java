/*
 * Starts an image upload with the upload credentials returned by the server, using the publish
 * view reached through the holder's HomeFragment. Nothing happens unless the state is "OK", the
 * message is "Success" and uploadAuth is not null.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.fragment.HomeFragment;

public class UploadAuthResponse implements IResponse<UploadAuth> {

    /**
     * The fragment is read through this holder each time a response arrives.
     */
    public final AuthExpiredListener holder;

    public UploadAuthResponse(AuthExpiredListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String state, String message, UploadAuth uploadAuth) {
        if (TextUtils.equals("OK", state)
                && TextUtils.equals("Success", message) && uploadAuth != null) {
            // The upload starts only while the publish view exists. It is given the image id,
            // image URL, upload address and upload auth from the response.
            if (HomeFragment.getPublishView(holder.fragment) != null){
                HomeFragment.getPublishView(holder.fragment).startImageUpload(uploadAuth.getImageId(),uploadAuth.getImageURL(),uploadAuth.getUploadAddress(),uploadAuth.getUploadAuth());
            }
        }
    }
}
