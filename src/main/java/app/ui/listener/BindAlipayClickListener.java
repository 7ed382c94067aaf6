/*
 * Opens BindAlipayActivity from the wallet screen and passes the value of
 * WalletActivity.getOtcAccount under the "otc_account" extra.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.BindAlipayActivity;
import com.dortavio.prinerix.ui.activity.WalletActivity;

public class BindAlipayClickListener implements View.OnClickListener {
    public final WalletActivity activity;

    public BindAlipayClickListener(WalletActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BindAlipayActivity.class);
        // The value is read at click time, so the extra carries whatever the wallet holds when
        // tapped.
        intent.putExtra("otc_account", WalletActivity.getOtcAccount(activity));
        activity.startActivity(intent);
    }
}
