/*
 * Closes ProductActivity by calling finish when the view this listener is set on is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductActivity;

public class ProductFinishClickListener implements View.OnClickListener {

    public final ProductActivity activity;

    public ProductFinishClickListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
