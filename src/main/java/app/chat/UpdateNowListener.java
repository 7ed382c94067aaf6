/*
 * Update-now button: marks the updater as downloading, shows its progress dialog, then closes the
 * window.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.UpdateWindow;
import com.dortavio.prinerix.uilogic.PrineRixUpdater;

public class UpdateNowListener implements View.OnClickListener {
    public final PrineRixUpdater updater;
    public final UpdateWindow window;

    public UpdateNowListener(PrineRixUpdater updater, UpdateWindow window) {
        this.updater = updater;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the window closes, so ExitOnDismissListener, if it handles this
        // dismissal, sees true and skips exiting.
        PrineRixUpdater.setDownloading(updater, true);
        PrineRixUpdater.showProgressDialog(updater);
        window.dismiss();
    }
}
