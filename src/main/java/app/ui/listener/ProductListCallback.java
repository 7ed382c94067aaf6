/*
 * Fills ProductActivity's product list from a request and refreshes its adapter. Responses for a
 * destroyed activity, and any response other than "OK" with "Success", change nothing and show no
 * message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.ui.activity.ProductActivity;

import java.util.List;

public class ProductListCallback implements IResponse<List<Product>> {

    public final ProductActivity activity;

    public ProductListCallback(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, List<Product> products) {
        if(this.activity.isActivityDestroyed())
            return;
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")){
            // A null or empty list clears the shown products instead of keeping the old ones.
            if(products != null && products.size() > 0){
                ProductActivity.getProducts(this.activity).clear();
                ProductActivity.getProducts(this.activity).addAll(products);
                for (Product product : ProductActivity.getProducts(this.activity)){
                    //选择默认的
                    if(product.getPeriod() == 90){
                        // Every product with a period of 90 is checked, so several can be;
                        // products with other periods keep the check state they arrived with.
                        product.setCheck(true);
                    }
                }
            }else{
                ProductActivity.getProducts(this.activity).clear();
            }
            ProductActivity.getProductAdapter(this.activity).setData(ProductActivity.getProducts(this.activity));
            ProductActivity.getProductAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
