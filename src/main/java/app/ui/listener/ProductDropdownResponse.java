/*
 * Starts payment for one product chosen from a two-item drop-down in ProductCoinActivity. Position
 * 0 and position 1 each call one of the activity's two pay methods with that product, and any
 * other position does nothing. The product is fixed when the listener is built.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class ProductDropdownResponse implements LogicDropMenu.IDropdownResponse {

    private final ProductCoinActivity activity;
    private final Product product;

    public ProductDropdownResponse(ProductCoinActivity activity, Product product) {

        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onItemSelected(View view, int position) {

        if (position == 0) {
            activity.payWithWechat(product);
        } else if (position == 1) {
            activity.payWithAlipay(product);
        }
    }
}
