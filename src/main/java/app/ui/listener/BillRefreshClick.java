/*
 * Retry click for the bill screen: it shows the loading state first and then asks the activity to
 * refresh its bills.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BillActivity;

public class BillRefreshClick implements View.OnClickListener {
    public final BillActivity activity;

    public BillRefreshClick(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingView.showLoading();
        activity.refresh();
    }
}
