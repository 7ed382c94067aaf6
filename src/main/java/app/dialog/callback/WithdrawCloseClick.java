/*
 * Click handler tied to one WithdrawDialog; like the cancel handler, it calls dismiss on every
 * tap.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.WithdrawDialog;

/**
 * Close button: dismisses the dialog.
 */
public class WithdrawCloseClick implements View.OnClickListener {
    public final WithdrawDialog dialog;

    public WithdrawCloseClick(WithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
