/*
 * Handles the server reply to a meeting sign-up. Success needs code "OK" and message "Success"
 * together; then a waiting-status toast shows and the dialog is dismissed. Any other reply leaves
 * the dialog open and shows the server message as an error toast.
 */
package app.internal.core.ui.dialog;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * Result of signing up for a meeting: on success the popup closes.
 */
public class SignUpCallback implements IResponse<Void> {
    public final DatingTaDialog dialog;

    public SignUpCallback(DatingTaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showSuccess(dialog.activity.getString(R.string.str_signup_status_waiting));
            dialog.dismiss();
        } else {
            XToast.showError(msg);
        }
    }
}
