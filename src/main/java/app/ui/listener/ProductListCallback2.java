/*
 * Replaces the coin activity's product list with a server reply and refreshes its adapter,
 * skipping replies that arrive after the activity is destroyed or are not "OK" with "Success".
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;

import java.util.List;

public class ProductListCallback2 implements IResponse<List<Product>> {
    public final ProductCoinActivity activity;

    public ProductListCallback2(ProductCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String info, List<Product> products) {
        if (!activity.isActivityDestroyed()) {
            if (TextUtils.equals(code, "OK") && TextUtils.equals(info, "Success")) {
                // A null or empty result empties the list, so the old products do not stay on
                // screen.
                if (products != null && products.size() > 0) {
                    ProductCoinActivity.getProducts(activity).clear();
                    ProductCoinActivity.getProducts(activity).addAll(products);
                } else {
                    ProductCoinActivity.getProducts(activity).clear();
                }

                // The adapter gets the same list object and is told every row may have changed.
                ProductCoinActivity.getProductAdapter(activity).setData(ProductCoinActivity.getProducts(activity));
                ProductCoinActivity.getProductAdapter(activity).notifyDataSetChanged();
            }
        }
    }

}
