/*
 * When the PaomianReceivedDialog popup closes, sets the background alpha of the activity given at
 * construction back to 1f through UtilSystem.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class ReceivedDismissListener implements PopupWindow.OnDismissListener {

    public final PaomianReceivedDialog dialog;
    public final Activity activity;

    public ReceivedDismissListener(PaomianReceivedDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(activity, 1f);
    }

}
