/*
 * Handles the reply to a touch request from DynamicMineActivity. On success it toasts and relabels
 * the touch button as already touched; on any other reply it shows the server message as a
 * caution.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class TouchResponse implements IResponse<Void> {

    private final DynamicMineActivity activity;

    public TouchResponse(DynamicMineActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String errmsg, Void value) {

        // The dialog is closed before the result is checked, so it goes away on both success and
        // failure.
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            XToast.showSuccess(activity.getString(R.string.str_already_touch_success));
            activity.mTouchBtn.setText(R.string.str_already_touch);
        } else {

            XToast.showCaution(errmsg);
        }
    }
}
