/*
 * Handles the reply that supplies trade details on the coin purchase page. A destroyed activity
 * stops it. An exact OK/Success reply stores the trade info on the activity and, if it is
 * non-null, starts the payment task on a new background thread. Any other reply shows the server
 * message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;
import com.dortavio.prinerix.ui.view.XToast;

/** 在购买金币界面 获取交易信息回调 */
public class ProductCoinPayResponse implements IResponse<TradeInfo> {
    public final ProductCoinActivity activity;

    public ProductCoinPayResponse(ProductCoinActivity activity) {
        this.activity = activity;
    }

    // 在购买金币界面 获取交易信息回调，在子线程中发起支付
    @Override
    public void onResponse(String code, String message, TradeInfo tradeInfo) {
        if (activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            ProductCoinActivity.setTradeInfo(activity, tradeInfo);
            if (ProductCoinActivity.getTradeInfo(activity) != null) {
                // The task gets this responder and runs off the main thread, so its work does not
                // block the UI.
                new Thread(new ProductCoinPayTask(this)).start();
            }
        } else {
            XToast.error(message);
        }
    }
}
