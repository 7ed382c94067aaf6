/*
 * Asks the account singleton for the status of ProductCoinActivity's current trade, looked up by
 * its trade number. The reply goes to a PayStatusResponse built around this runnable.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;

public class CoinTradeRunnable implements Runnable {

    public final ProductCoinActivity activity;

    public CoinTradeRunnable(ProductCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // The activity's trade info must be set before this runs, because its trade number is read
        // here with no null check.
        BTAccount.getInstance().fetchTradeStatus(ProductCoinActivity.getTradeInfo(activity).getTrade_num(), new PayStatusResponse(this));
    }
}
