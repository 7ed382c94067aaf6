/*
 * Handler for messages from PrineRixUpdater. Code 2 copies the updater's current progress into its
 * progress bar, and code 1 starts the APK install. Code 3 shows the save-failed error toast. Any
 * other code is ignored.
 */
package app.chat;

import android.os.Handler;
import android.os.Message;

import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.PrineRixUpdater;
import com.tlink.prinerix.R;

public class UpdaterHandler extends Handler {
    public final PrineRixUpdater updater;

    public UpdaterHandler(PrineRixUpdater updater) {
        this.updater = updater;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                PrineRixUpdater.getProgressBar(updater).setProgress(PrineRixUpdater.getProgress(updater));
                break;
            case 1:
                updater.installApk();
                break;
            case 3:
                XToast.showError(PrineRixUpdater.getContext(updater).getString(R.string.str_save_failed));
                break;
        }
    }
}
