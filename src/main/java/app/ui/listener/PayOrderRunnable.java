/*
 * Runs the Alipay payment for the stored order and posts the result map to ProductActivity's
 * handler with what 1.
 */
package app.ui.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dortavio.prinerix.ui.activity.ProductActivity;

import java.util.Map;

public class PayOrderRunnable implements Runnable {
    public final ProductTradeResponse host;

    public PayOrderRunnable(ProductTradeResponse host) {
        this.host = host;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(host.activity);
        // payV2 blocks until payment ends, which is why this runs on its own thread; true shows
        // the SDK's loading indicator.
        Map<String, String> result = alipay.payV2(ProductActivity.getTradeInfo(host.activity).getOrderString(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        ProductActivity.getHandler(host.activity).sendMessage(msg);
    }
}
