/*
 * Deferred step that asks the account service for the status of the product activity's current
 * trade number, reporting to a PayResultCallback built on this task.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ProductActivity;

public class PayOrderQueryTask implements Runnable {
    public final PayResultHandler handler;

    public PayOrderQueryTask(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        BTAccount.getInstance().fetchTradeStatus(ProductActivity.getTradeInfo(handler.activity).getTrade_num(), new PayResultCallback(this));
    }
}
