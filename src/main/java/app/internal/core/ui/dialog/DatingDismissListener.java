/*
 * Dismiss listener for DatingTaDialog's popup window that sets the stored activity's background
 * alpha back to 1.
 */
package app.internal.core.ui.dialog;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.utils.UtilSystem;

/**
 * Restores the host activity's full brightness when the sign-up popup closes.
 */
public class DatingDismissListener implements PopupWindow.OnDismissListener {
    public final DatingTaDialog dialog;
    public final Activity activity;

    public DatingDismissListener(DatingTaDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 1f is full opacity, so any dimming set while the popup showed is cleared on every
        // dismissal, however the popup was closed.
        UtilSystem.setBackgroundAlpha(activity, 1f);
    }
}
