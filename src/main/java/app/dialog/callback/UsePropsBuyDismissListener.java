/*
 * Popup dismiss listener that, when BuyPropDialog closes after a successful purchase, reloads the
 * bottle's props in UsePropsDialog.
 */
package app.dialog.callback;

import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.BuyPropDialog;
import com.dortavio.prinerix.ui.dialog.UsePropsDialog;

/**
 * 购买道具框关闭时反馈购买结果
 */
public class UsePropsBuyDismissListener implements PopupWindow.OnDismissListener {
    private final BuyPropDialog dialog;
    private final UsePropsDialog dialog2;

    /**
     * The first argument, the UsePropsDialog, is stored in dialog2; the second, the BuyPropDialog,
     * is stored in dialog.
     */
    public UsePropsBuyDismissListener(final UsePropsDialog dialog, final BuyPropDialog dialog2) {
        this.dialog2 = dialog;
        this.dialog = dialog2;
    }

    @Override
    public void onDismiss() {
        if(dialog.isBuying()){
            dialog2.loadBottleProps(UsePropsDialog.getBottle(dialog2));
        }
    }
}
