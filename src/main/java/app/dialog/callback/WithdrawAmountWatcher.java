/*
 * Text watcher that leaves the before-change and on-change hooks empty and hands every finished
 * edit to WithdrawDialog.doFormatAmount.
 */
package app.dialog.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.ui.dialog.WithdrawDialog;

/**
 * Keeps the typed amount to at most two decimals.
 */
public class WithdrawAmountWatcher implements TextWatcher {
    public final WithdrawDialog dialog;

    public WithdrawAmountWatcher(WithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per completed edit, so the dialog sees the full new text rather than a partial
        // change.
        WithdrawDialog.doFormatAmount(dialog);
    }
}
