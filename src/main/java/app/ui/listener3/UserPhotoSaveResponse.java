/*
 * Closes the loading dialog that the upload left open. On code "OK" with message "Success" it
 * reloads through dispatchLazyLoad, and any other reply shows the message as an error toast.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * Second step of a photo upload from the "me" tab: on success the page reloads.
 */
public class UserPhotoSaveResponse implements IResponse<String> {
    public final UserFragment fragment;

    public UserPhotoSaveResponse(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        // The loading dialog is looked up through the Activity, so a reply after detach returns
        // before any UI work.
        if (fragment.isDestroyed() || fragment.getActivity() == null) return;
        XLoadingDialog.with(fragment.getActivity()).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            fragment.dispatchLazyLoad();
        } else {
            XToast.showError(message);
        }
    }
}
