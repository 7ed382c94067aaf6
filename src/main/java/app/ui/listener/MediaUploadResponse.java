/*
 * Second-step reply of the image upload: on OK/Success it flags the media activity's account as
 * changed and reloads its picture fragment; otherwise it shows the server message as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class MediaUploadResponse implements IResponse<String> {
    public final MediaUploadCallback owner;

    public MediaUploadResponse(MediaUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            MediaActivity.setAccountChanged(owner.mediaActivity, true);
            owner.mediaActivity.pictureFragment.refreshData();
        } else {
            XToast.showError(message);
        }
    }
}
