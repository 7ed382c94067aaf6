/*
 * Confirm button on the update window: closes the window, then asks the updater to show its
 * progress dialog, without setting the downloading flag as the update-now handler does.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.UpdateWindow;
import com.dortavio.prinerix.uilogic.PrineRixUpdater;

public class UpdateConfirmListener implements View.OnClickListener {
    public final PrineRixUpdater updater;
    public final UpdateWindow window;

    public UpdateConfirmListener(PrineRixUpdater updater, UpdateWindow window) {
        this.updater = updater;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        PrineRixUpdater.showProgressDialog(updater);
    }
}
