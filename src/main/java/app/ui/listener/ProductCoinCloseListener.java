/*
 * Click listener that finishes the coin product activity, closing the screen on tap.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductCoinActivity;

public class ProductCoinCloseListener implements View.OnClickListener {
    public final ProductCoinActivity activity;

    public ProductCoinCloseListener(ProductCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
