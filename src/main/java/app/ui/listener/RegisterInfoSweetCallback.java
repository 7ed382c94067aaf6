/*
 * Handles the server's reply to an image request from the registration info screen; the reply
 * carries a hash. On an OK/Success reply it reads the image's width and height from imagePath. It
 * passes the hash, both sizes and the value 1 to BTSweet.loadPhotos, whose reply goes to
 * ResultToastCallback. Any other reply shows the error text.
 */
package app.ui.listener;

import android.text.TextUtils;

import cc.shinichi.library.tool.image.ImageUtil;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class RegisterInfoSweetCallback implements IResponse<String>
{
    public final RegisterInfoActivity activity;
    public final String imagePath;

    public RegisterInfoSweetCallback(RegisterInfoActivity activity, String imagePath)
    {
        this.activity = activity;
        this.imagePath = imagePath;
    }


    @Override
    public void onResponse(final String code, final String message, final String hash)
    {
        // The dialog is dismissed before the destroyed check, so it closes even when the screen is
        // already gone.
        XLoadingDialog.with(activity).dismiss();
        if (activity.isActivityDestroyed())
            return;

        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success"))
        {
            // ImageUtil.getWidthHeight must return at least two entries, because both are passed on
            // together with the value 1.
            final int[] size = ImageUtil.getWidthHeight(imagePath);
            BTSweet.getInstance().loadPhotos(hash, size[0], size[1], 1, new ResultToastCallback(this));
        }
        else
            XToast.showError(message);
    }
}
