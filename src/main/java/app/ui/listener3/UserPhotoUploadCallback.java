package app.ui.listener3;

import android.text.TextUtils;

import cc.shinichi.library.tool.image.ImageUtil;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * First step of a photo upload from the "me" tab: the file is stored, then its token is added to
 * the album with the image size.
 */
public class UserPhotoUploadCallback implements IResponse<String> {
    public final UserFragment fragment;
    public final String imagePath;

    public UserPhotoUploadCallback(UserFragment fragment, String path) {
        this.fragment = fragment;
        this.imagePath = path;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        if (fragment.isDestroyed() || fragment.getActivity() == null) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            int[] size = ImageUtil.getWidthHeight(this.imagePath);
            BTAccount.getInstance().uploadImage(data, size[0], size[1], 1, new UserPhotoSaveResponse(fragment));
        } else {
            XLoadingDialog.with(fragment.getActivity()).dismiss();
            XToast.showError(message);
        }
    }
}
