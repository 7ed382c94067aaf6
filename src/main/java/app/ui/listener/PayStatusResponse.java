/*
 * Handles the reply to a payment status query, reaching the activity through the coin trade task
 * that made it. The loading dialog closes first. On an exact OK/Success reply, status 3 counts as
 * paid: it shows success, broadcasts updateAssets to push listeners and finishes the activity if
 * it is still alive. Any other status is shown with its number, and a failed reply shows the
 * server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.tlink.prinerix.R;

/** 查询支付状态回调*/
public class PayStatusResponse implements IResponse<Integer> {
    public final CoinTradeRunnable holder;

    public PayStatusResponse(CoinTradeRunnable coinTradeRunnable) {
        holder = coinTradeRunnable;
    }

    //查询支付状态回调，状态3表示支付完成
    @Override
    public void onResponse(String code, String message, Integer data) {
        XLoadingDialog.with(holder.activity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // Only 3 is treated as complete; e.g. status 1 takes the else branch and the toast
            // ends with 状态码：1.
            if (data == 3) {
                // 提示信息使用Toast提示
                XToast.success(holder.activity.getString(R.string.str_pay_success));
                // Sent before the destroyed check so listeners hear of the new assets even when
                // the activity is already gone.
                LogicPush.getInstance().notifyListeners("updateAssets");
                if (!holder.activity.isActivityDestroyed()) {
                    holder.activity.finish();
                }
            } else {
                XToast.success(holder.activity.getString(R.string.str_pay_uncomplete) + " 状态码：" + data);
            }
        } else {
            XToast.error(message);
        }
    }
}
