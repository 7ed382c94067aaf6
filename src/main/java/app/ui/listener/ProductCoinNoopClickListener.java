/*
 * Click listener whose onClick does nothing, so clicks on the view it is set on have no effect.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductCoinActivity;

public class ProductCoinNoopClickListener implements View.OnClickListener {
    public final ProductCoinActivity activity;

    public ProductCoinNoopClickListener(ProductCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

}
