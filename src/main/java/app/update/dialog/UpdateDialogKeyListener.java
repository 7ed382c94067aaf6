package app.update.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.azhon.appupdate.dialog.UpdateDialog;

/**
 * Consumes the back key (key code 4) so it does not dismiss the update dialog.
 */
public class UpdateDialogKeyListener implements DialogInterface.OnKeyListener {
    private final UpdateDialog dialog;
    public UpdateDialogKeyListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int key, KeyEvent event) {
        // Returns true for both down and up events of the back key; every other key is left
        // unhandled.
        return key == 4;
    }
}
