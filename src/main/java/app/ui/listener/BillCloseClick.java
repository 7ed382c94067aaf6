/*
 * Click handler that closes the bill screen by finishing the activity it was constructed with.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BillActivity;

public class BillCloseClick implements View.OnClickListener {
    public final BillActivity activity;

    public BillCloseClick(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
