/*
 * Click handler that reads the balance through WithdrawDialog.getBalanceText. A null balance makes
 * the tap do nothing instead of writing into the amount field.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.WithdrawDialog;

/**
 * "All" button: the whole balance goes into the amount field.
 */
public class WithdrawAllClick implements View.OnClickListener {
    public final WithdrawDialog dialog;

    public WithdrawAllClick(WithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String balance = WithdrawDialog.getBalanceText(dialog);
        if (balance == null) return;
        WithdrawDialog.getAmountEditText(dialog).setText(balance);
    }
}
