/*
 * Handles a trade status query after a product purchase: it always closes the loading dialog
 * first, then reports success, an incomplete payment or an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class PayResultCallback2 implements IResponse<Integer> {
    public final ProductBuyRunnable holder;
    public PayResultCallback2(ProductBuyRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String tag, String msg, Integer status) {
        XLoadingDialog.with(holder.activity).dismiss();

        if(TextUtils.equals(tag, "OK") && TextUtils.equals(msg, "Success")) {
            // Only status 3 takes the success path, which refreshes the account and closes the
            // product screen if it is still alive; any other status shows the not-complete text
            // with the code appended.
            if(status == 3) {
                XToast.showSuccessFor(holder.activity.getString(R.string.str_pay_success), 1);
                BTAccount.getInstance().fetchAccount(null);

                if(!holder.activity.isActivityDestroyed())
                    holder.activity.finish();
            } else {
                XToast.showSuccess(holder.activity.getString(R.string.str_pay_uncomplete) + " 状态码：" + status);
            }
        } else {
            XToast.showError(msg);
        }
    }
}
