/*
 * Runs the Alipay payment for the activity's current trade order string and passes the outcome
 * back through the activity's handler.
 */
package app.ui.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;

import java.util.Map;

public class ProductCoinPayTask implements Runnable {
    public final ProductCoinPayResponse owner;
    public ProductCoinPayTask(ProductCoinPayResponse owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(owner.activity);
        // payV2 blocks until the payment flow returns, so its result map travels back as a message
        // with what 1 and the map as obj.
        Map<String, String> result = alipay.payV2(ProductCoinActivity.getTradeInfo(owner.activity).getOrderString(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        ProductCoinActivity.getHandler(owner.activity).sendMessage(msg);
    }
}
