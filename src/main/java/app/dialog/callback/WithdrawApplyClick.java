/*
 * Click handler that passes taps on to WithdrawDialog.doSubmitWithdraw.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.WithdrawDialog;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Apply button: sends the withdrawal for the selected amount tag.
 */
public class WithdrawApplyClick implements View.OnClickListener {
    public final WithdrawDialog dialog;

    public WithdrawApplyClick(WithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // NoDoubleClickUtils.isDoubleClick screens out rapid repeat taps, so one press does not
        // send the withdrawal twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        WithdrawDialog.doSubmitWithdraw(dialog);
    }
}
