/*
 * Handles the result of an image upload on the user info screen. On success it reads the width and
 * height of the local image and passes them, with the returned URL and cover type, to loadPhotos,
 * whose reply goes to a SubmitResponse2 wrapping this callback. Failures show the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import cc.shinichi.library.tool.image.ImageUtil;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class AvatarUploadCallback implements IResponse<String> {

    public final UserInfoActivity activity;
    private final String imagePath;
    private final int coverType;

    public AvatarUploadCallback(UserInfoActivity activity, String imagePath, int coverType) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.coverType = coverType;
    }

    @Override
    public void onResponse(String status, String msg, String url) {
        // The dialog is dismissed before the destroyed check, so it is closed even when the rest
        // is skipped.
        XLoadingDialog.with(activity).dismiss();
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            int[] size = ImageUtil.getWidthHeight(imagePath);
            BTSweet.getInstance().loadPhotos(url, size[0], size[1], coverType, new SubmitResponse2(this));
            return;
        }
        XToast.showError(msg);
    }
}
