/*
 * Runs when the prop-purchase popup closes. It restores the activity's background alpha, which the
 * popup had changed. When the dialog's isBuying reports true, it broadcasts "updateAssets" to push
 * listeners so they can reload the user's assets.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.dortavio.prinerix.ui.dialog.BuyPropDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.UtilSystem;

public class PropsBuyDismissListener implements PopupWindow.OnDismissListener {
    public final PropsActivity activity;
    public final BuyPropDialog dialog;

    public PropsBuyDismissListener(PropsActivity activity, BuyPropDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        // restore the window to full opacity once the popup is gone
        UtilSystem.setBackgroundAlpha(activity, 1.0f);
        // Without a purchase, closing the popup sends no broadcast.
        if (dialog.isBuying()) {
            LogicPush.getInstance().notifyListeners("updateAssets");
        }
    }
}
