/*
 * Handles the server's reply to an upload request from the registration info screen; the reply
 * carries a token. On an OK/Success reply it reads the image's width and height from imagePath and
 * passes them with the token to BTAccount.uploadImageData. That reply goes to
 * AvatarUploadResponse, which also gets the token. Any other reply shows the error text.
 */
package app.ui.listener;

import android.text.TextUtils;

import cc.shinichi.library.tool.image.ImageUtil;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class RegisterInfoUploadCallback implements IResponse<String>
{
    public final RegisterInfoActivity activity;
    public final String imagePath;

    public RegisterInfoUploadCallback(RegisterInfoActivity activity, String imagePath)
    {
        this.activity = activity;
        this.imagePath = imagePath;
    }


    @Override
    public void onResponse(final String code, final String message, final String token)
    {
        // If the screen is destroyed, the method returns here, before the loading dialog is
        // dismissed.
        if (activity.isActivityDestroyed())
            return;

        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success"))
        {
            // ImageUtil.getWidthHeight must return at least two entries, because both are passed
            // on.
            final int[] size = ImageUtil.getWidthHeight(imagePath);
            BTAccount.getInstance().uploadImageData(token, size[0], size[1], new AvatarUploadResponse(this, token));
        }
        else
            XToast.showError(message);
    }
}
