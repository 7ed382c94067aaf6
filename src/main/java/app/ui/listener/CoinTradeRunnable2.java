/*
 * Asks the account service for the status of the activity's current trade by its trade number. The
 * result goes to a recharge-result callback that wraps this runnable.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;

public class CoinTradeRunnable2 implements Runnable {

    public final PayResultHandler2 holder;

    public CoinTradeRunnable2(PayResultHandler2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        BTAccount.getInstance().fetchTradeStatus(ProductCoinActivity.getTradeInfo(holder.activity).getTrade_num(), new RechargeResultCallback(this));
    }
}
