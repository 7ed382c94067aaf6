package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.ui.adapter.ProductAdapter;
import com.tlink.prinerix.R;

/**
 * Single selection across products. It clears the previous product's border and check before
 * marking this one.
 */
public class ProductSelectClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;

    public ProductSelectClickListener(ProductAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // Both stored values are null before the first pick, hence the null checks.
        if (ProductAdapter.getSelectedView(adapter) != null) {
            ProductAdapter.getSelectedView(adapter).setBackgroundResource(R.drawable.transparent);
        }
        if (ProductAdapter.getSelectedProduct(adapter) != null) {
            ProductAdapter.getSelectedProduct(adapter).setCheck(false);
        }
        product.setCheck(true);
        ProductAdapter.setSelectedProduct(adapter, product);
        view.setBackgroundResource(R.drawable.border_corner_gold);
        // Storing the tapped view lets the next pick reset its background.
        ProductAdapter.setSelectedView(adapter, view);
    }
}
