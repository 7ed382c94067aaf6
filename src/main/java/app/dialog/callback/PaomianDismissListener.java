/*
 * Popup dismiss listener that sets the given activity's background alpha back to 1, fully opaque,
 * when PaomianMineDialog closes.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;
import com.dortavio.prinerix.utils.UtilSystem;

/**
 * 恢复activity背景样式
 */
public class PaomianDismissListener implements PopupWindow.OnDismissListener {
    private final PaomianMineDialog dialog;
    private final Activity activity;

    public PaomianDismissListener(final PaomianMineDialog dialog, final Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // This runs on every dismiss, however the popup was closed, undoing any dimming of the
        // activity.
        UtilSystem.setBackgroundAlpha(activity, 1f);
    }
}
