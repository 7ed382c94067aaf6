/*
 * Finishes the product coin activity when its back view is clicked, using the activity captured at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductCoinActivity;

public class ProductCoinBackClickListener implements View.OnClickListener {
    public final ProductCoinActivity activity;

    public ProductCoinBackClickListener(ProductCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
