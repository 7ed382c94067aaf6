/*
 * Click listener that dismisses its BuyPropDialog; its body matches the cancel listener, so both
 * close the dialog alike.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.BuyPropDialog;

/**
 * 关闭购买道具窗口
 */
public class BuyPropCloseListener implements View.OnClickListener {
    private final BuyPropDialog dialog;

    public BuyPropCloseListener(final BuyPropDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
