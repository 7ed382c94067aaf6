/*
 * Handles the server reply to a cancellation submit started by CancellationSubmitListener, and
 * reaches the activity through that parent listener.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class CancellationResponse implements IResponse<Void> {
    public final CancellationSubmitListener parent;

    public CancellationResponse(CancellationSubmitListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onResponse(String errno, String message, Void v) {
        // The loading dialog is closed before the result is checked, so it goes away on success
        // and on error alike.
        XLoadingDialog.with(this.parent.activity).dismiss();
        // Success needs both errno "OK" and message "Success". Any other pair, including nulls,
        // takes the error branch and shows the raw message.
        if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
            // 注销申请提交成功
            XToast.showSuccess("提交成功，请等待工作人员处理");
            this.parent.activity.finish();
        } else {
            XToast.showError(message);
        }
    }
}
