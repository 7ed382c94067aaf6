/*
 * Starts PropsMineActivity from the wallet screen. No extras are sent and the wallet is not
 * finished, so pressing back returns to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsMineActivity;
import com.dortavio.prinerix.ui.activity.WalletActivity;

public class PropsMineClickListener implements View.OnClickListener {
    public final WalletActivity activity;

    public PropsMineClickListener(WalletActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PropsMineActivity.class);
        activity.startActivity(intent);
    }
}
