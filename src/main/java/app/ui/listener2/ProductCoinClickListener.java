package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.ui.adapter.ProductCoinAdapter;

/**
 * Forwards the bound product to the adapter's listener. Does nothing while no listener is set.
 */
public class ProductCoinClickListener implements View.OnClickListener {
    public final ProductCoinAdapter adapter;
    public final Product product;

    public ProductCoinClickListener(ProductCoinAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        if (ProductCoinAdapter.getListener(adapter) != null) ProductCoinAdapter.getListener(adapter).onProductSelected(product);
    }
}
