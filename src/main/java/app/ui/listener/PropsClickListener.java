/*
 * Opens PropsActivity from the wallet screen with a plain intent that carries no extras, and the
 * wallet stays on the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.dortavio.prinerix.ui.activity.WalletActivity;

public class PropsClickListener implements View.OnClickListener {
    public final WalletActivity activity;

    public PropsClickListener(WalletActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PropsActivity.class);
        activity.startActivity(intent);
    }
}
