/*
 * Handles the Alipay order reply: on code OK with message Success it stores the TradeInfo on
 * ProductActivity and starts PayOrderRunnable on a new thread; otherwise it toasts the message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class ProductTradeResponse implements IResponse<TradeInfo> {

    public final ProductActivity activity;

    public ProductTradeResponse(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, TradeInfo tradeInfo) {
        // Replies after the activity is destroyed are dropped.
        if(activity.isActivityDestroyed())
            return;

        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            ProductActivity.setTradeInfo(activity, tradeInfo);
            // A null tradeInfo in a successful reply is stored but starts no payment.
            if (ProductActivity.getTradeInfo(activity) != null) {
                Runnable payOrderRunnable = new PayOrderRunnable(this);
                Thread payThread = new Thread(payOrderRunnable);
                payThread.start();
            }
        }
        else {
            XToast.showError(msg);
        }
    }
}
