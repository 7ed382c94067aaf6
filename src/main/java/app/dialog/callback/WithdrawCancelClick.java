/*
 * Click handler bound to one WithdrawDialog; every tap calls dismiss, with no debounce or
 * confirmation.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.WithdrawDialog;

/**
 * Cancel button: dismisses the dialog.
 */
public class WithdrawCancelClick implements View.OnClickListener {
    public final WithdrawDialog dialog;

    public WithdrawCancelClick(WithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
