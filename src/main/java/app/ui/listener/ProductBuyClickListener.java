/*
 * Forwards a buy tap on the product screen to ProductActivity.onBuy, and Butter Knife's debouncing
 * drops repeat taps that arrive before it resets, so one tap starts one purchase flow.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.activity.ProductActivity_ViewBinding;

public class ProductBuyClickListener extends DebouncingOnClickListener {
    public final ProductActivity_ViewBinding binding;
    public final ProductActivity activity;

    public ProductBuyClickListener(ProductActivity_ViewBinding binding, ProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBuy(view);
    }
}
