/*
 * Dismisses the PaomianReceivedDialog when the clicked view is tapped, with no checks or other
 * side effects.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;

public class ReceivedCloseClickListener implements View.OnClickListener {

    public final PaomianReceivedDialog dialog;

    public ReceivedCloseClickListener(PaomianReceivedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
