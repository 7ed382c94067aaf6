/*
 * Handles the server reply to an appraisal sent by AppraiseSubmitClickListener, reaching the
 * dialog and context through that listener.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.AppraiseDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * 提交评价的回调
 */
public class AppraiseSubmitCallback implements IResponse<Void> {
    public final AppraiseSubmitClickListener clickListener;

    public AppraiseSubmitCallback(AppraiseSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        // Success needs both code "OK" and message "Success"; any other pair shows the server
        // message and leaves the dialog open.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // The dialog is marked as appraised before it is dismissed.
            AppraiseDialog.setAppraising(this.clickListener.dialog, true);
            XToast.showSuccess(this.clickListener.context.getString(R.string.str_submit_success));
            this.clickListener.dialog.dismiss();
        } else {
            XToast.showError(message);
        }
    }
}
