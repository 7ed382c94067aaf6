/*
 * Close button handler for the wallet screen: each tap simply finishes the activity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.WalletActivity;

public class WalletCloseClickListener implements View.OnClickListener {
    public final WalletActivity activity;

    public WalletCloseClickListener(WalletActivity walletActivity) {
        activity = walletActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
