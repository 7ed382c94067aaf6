/*
 * On click, starts BillActivity from the wallet screen with an intent that carries no extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.BillActivity;
import com.dortavio.prinerix.ui.activity.WalletActivity;

public class WalletBillClickListener implements View.OnClickListener {

    private final WalletActivity activity;

    public WalletBillClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BillActivity.class);
        activity.startActivity(intent);
    }
}
