/*
 * Queries the status of the product activity's current trade by its trade number, and leaves
 * handling of the answer to PayResultCallback2.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ProductActivity;

public class ProductBuyRunnable implements Runnable {
    public final ProductActivity activity;
    public ProductBuyRunnable(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BTAccount.getInstance().fetchTradeStatus(
                ProductActivity.getTradeInfo(activity).getTrade_num(), new PayResultCallback2(this));
    }
}
