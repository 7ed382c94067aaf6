/*
 * Handles the answer to a complaint submission. The loading dialog closes first in every case; on
 * code "OK" with msg "Success" a success toast is shown and ComplaintActivity finishes, otherwise
 * msg is shown as an error toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class ComplaintSubmitCallback implements IResponse<Void> {

    public final ComplaintActivity activity;

    public ComplaintSubmitCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Void aVoid) {
        XLoadingDialog.with(this.activity).dismiss();
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showSuccess(this.activity.getString(R.string.str_submit_success));
            this.activity.finish();
        }else {
            XToast.showError(msg);
        }
    }
}
