/*
 * Click listener that closes the BuyPropDialog it was built with by calling dismiss, with no other
 * effect.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.BuyPropDialog;

/**
 * 关闭购买道具窗口
 */
public class BuyPropCancelListener implements View.OnClickListener {
    private final BuyPropDialog dialog;

    public BuyPropCancelListener(final BuyPropDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
