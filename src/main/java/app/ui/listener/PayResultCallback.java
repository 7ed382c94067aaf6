/*
 * Handles the order query result after a payment, reaching the activity through the parent task's
 * handler. On success with order status 3 it shows a long success toast, refreshes the account and
 * finishes the activity if it is still alive. Any other status is shown with its number appended,
 * and a failed request shows the server message.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.widget.Toast;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class PayResultCallback implements IResponse<Integer> {

    private final PayOrderQueryTask parent;

    public PayResultCallback(PayOrderQueryTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String status, String msg, Integer oStatus) {
        XLoadingDialog.with(this.parent.handler.activity).dismiss();
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            if (oStatus == 3) {
                XToast.showSuccessFor(this.parent.handler.activity.getString(R.string.str_pay_success), Toast.LENGTH_LONG);
                BTAccount.getInstance().fetchAccount(null);
                if (!this.parent.handler.activity.isActivityDestroyed()) {
                    this.parent.handler.activity.finish();
                }
            } else {
                XToast.showSuccess(this.parent.handler.activity.getString(R.string.str_pay_uncomplete) + " 状态码：" + oStatus);
            }
        } else {
            XToast.showError(msg);
        }
    }
}
