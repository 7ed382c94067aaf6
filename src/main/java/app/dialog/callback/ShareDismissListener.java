/*
 * Dismiss listener for the ShareDialog popup that sets the activity's background alpha back to
 * 1.0, fully opaque.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.ShareDialog;
import com.dortavio.prinerix.utils.UtilSystem;

/**
 * 恢复暗度
 */
public class ShareDismissListener implements PopupWindow.OnDismissListener {
    public final ShareDialog dialog;
    public final Activity activity;

    public ShareDismissListener(ShareDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Runs on each popup dismissal, however it was closed.
        UtilSystem.setBackgroundAlpha(activity, 1.0f);
    }
}
