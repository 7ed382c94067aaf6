/*
 * When the updater's popup is dismissed and no download is running, finishes the updater's
 * activity if it is an Activity and then ends the process.
 */
package app.chat;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.uilogic.PrineRixUpdater;

public class ExitOnDismissListener implements PopupWindow.OnDismissListener {
    public final PrineRixUpdater updater;

    public ExitOnDismissListener(PrineRixUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onDismiss() {
        // Dismissal has no effect while isDownloading is true.
        if (!PrineRixUpdater.isDownloading(updater)) {
            if (PrineRixUpdater.getActivity(updater) instanceof Activity) {
                PrineRixUpdater.getActivity(updater).finish();
            }
            // Runs even when the activity check fails.
            System.exit(0);
        }
    }
}
