/*
 * Popup dismiss listener that sets the given activity's background alpha back to 1 when
 * UsePropsDialog closes, undoing any dimming; it runs on every dismiss, however the popup was
 * closed.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.UsePropsDialog;
import com.dortavio.prinerix.utils.UtilSystem;

/**
 * 恢复activity背景样式
 */
public class UsePropsDismissListener implements PopupWindow.OnDismissListener {
    private final UsePropsDialog dialog;
    private final Activity activity;

    public UsePropsDismissListener(final UsePropsDialog dialog, final Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(activity, 1f);
    }
}
