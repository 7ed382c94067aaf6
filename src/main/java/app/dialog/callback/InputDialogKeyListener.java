/*
 * Key listener that dismisses InputTextMsgDialog on the first Back key event.
 */
package app.dialog.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;

/**
 * 按返回键关闭
 */
public class InputDialogKeyListener implements DialogInterface.OnKeyListener {
    public final InputTextMsgDialog dialog;

    public InputDialogKeyListener(InputTextMsgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
        // Repeat events from a held Back key are ignored; only the initial press dismisses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dialog.dismiss();
        }
        // Returning false leaves every key event unconsumed.
        return false;
    }
}
