/*
 * Handles the server reply to a radar publish request. Success needs code "OK" and msg "Success"
 * together. Any other reply shows msg as an error toast and leaves the input dialog open.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.RadarFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * Result of publishing a radar post: on success the input dialog closes and the tabs reload.
 */
public class RadarSendResponse implements IResponse<String> {
    public final RadarFragment fragment;

    public RadarSendResponse(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        if (fragment.isDestroyed()) return;

        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // The null and isShowing checks keep dismiss from running when the dialog was never
            // created or is already closed.
            if (fragment.publishDialog != null && fragment.publishDialog.isShowing()) {
                fragment.publishDialog.dismiss();
            }
            XToast.showPlain(fragment.getString(R.string.str_publish_success));
            fragment.refreshTabs();
        } else {
            XToast.showError(msg);
        }
    }
}
