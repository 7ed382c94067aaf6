/*
 * Click listener that starts a purchase by passing its BuyPropDialog to the static invokeBuy; the
 * dialog is not closed here.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.BuyPropDialog;

/**
 * 确认购买道具
 */
public class BuyPropConfirmListener implements View.OnClickListener {
    private final BuyPropDialog dialog;

    public BuyPropConfirmListener(final BuyPropDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BuyPropDialog.invokeBuy(dialog);
    }
}
