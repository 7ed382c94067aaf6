/*
 * Handles a recharge status query: it closes the loading dialog, then on status 3 announces
 * success, tells push listeners to refresh assets and closes the recharge screen.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.tlink.prinerix.R;

public class RechargeResultCallback implements IResponse<Integer> {
    public final CoinTradeRunnable2 holder;
    public RechargeResultCallback(CoinTradeRunnable2 holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String tag, String msg, Integer status) {
        XLoadingDialog.with(holder.holder.activity).dismiss();

        // Success needs both tag "OK" and message "Success"; any other pair shows the server
        // message as an error.
        if(TextUtils.equals(tag, "OK") && TextUtils.equals(msg, "Success")) {
            if(status == 3) {
                XToast.showSuccess(holder.holder.activity.getString(R.string.str_pay_success));
                LogicPush.getInstance().notifyListeners("updateAssets");

                if(!holder.holder.activity.isActivityDestroyed())
                    holder.holder.activity.finish();
            } else {
                // Any status other than 3 is reported with its code appended after the
                // not-complete text.
                XToast.showSuccess(holder.holder.activity.getString(R.string.str_pay_uncomplete) + " 状态码：" + status);
            }
        } else {
            XToast.showError(msg);
        }
    }
}
