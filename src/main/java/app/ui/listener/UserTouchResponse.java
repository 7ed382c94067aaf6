/*
 * Handles the touch request reply on UserDetailActivity: it always dismisses the loading dialog,
 * then on OK/Success toasts success and relabels mTouchBtn, otherwise shows the server message as
 * a caution.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UserTouchResponse implements IResponse<Void> {
    public final UserDetailActivity activity;

    public UserTouchResponse(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String retCode, String msg, Void result) {
        // The dialog is dismissed before the code check so it closes on failure too.
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(retCode, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showSuccess(activity.getString(R.string.str_already_touch_success));
            activity.mTouchBtn.setText(R.string.str_already_touch);
        } else {
            XToast.showCaution(msg);
        }
    }
}
