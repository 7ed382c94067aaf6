package app.internal.core.ui.dialog;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * Upload of the sign-up photo: the local picture shows as the cover and the stored photo's
 * address goes into the cover's tag, which submit sends.
 */
public class PhotoUploadCallback implements IResponse<String> {
    public final DatingTaDialog dialog;
    public final String coverUrl;

    public PhotoUploadCallback(DatingTaDialog dialog, String coverUrl) {
        this.dialog = dialog;
        this.coverUrl = coverUrl;
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        XLoadingDialog.create(dialog.activity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            Glide.with(dialog.activity).load(coverUrl).into(dialog.coverImage);
            dialog.coverImage.setTag(data);
        } else {
            XToast.showError(msg);
        }
    }
}
