/*
 * First step of a two-step image upload on the media screen: an OK/Success reply passes the
 * returned data and the local image's measured size to BTAccount.uploadImage, whose reply goes to
 * MediaUploadResponse; any other reply shows the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import cc.shinichi.library.tool.image.ImageUtil;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class MediaUploadCallback implements IResponse<String> {
    public final MediaActivity mediaActivity;
    public final String imagePath;
    public MediaUploadCallback(MediaActivity activity,String path) {
        this.mediaActivity = activity;
        this.imagePath = path;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        // The loading dialog closes before the destroyed check, so it goes away on every reply and
        // is not shown during the second step.
        XLoadingDialog.with(mediaActivity).dismiss();
        if (mediaActivity.isActivityDestroyed()) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // The returned data and two values from ImageUtil.getWidthHeight on the local path go
            // to uploadImage, and MediaUploadResponse handles that second reply.
            int[] size = ImageUtil.getWidthHeight(this.imagePath);
            BTAccount.getInstance().uploadImage(data, size[0], size[1], 1, new MediaUploadResponse(this));
        } else {
            XToast.showError(message);
        }
    }
}
