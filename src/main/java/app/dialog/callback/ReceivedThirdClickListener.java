/*
 * Calls playVoice on the PaomianReceivedDialog when the clicked view is tapped, leaving playback
 * and everything after it to that method.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;

public class ReceivedThirdClickListener implements View.OnClickListener {

    public final PaomianReceivedDialog dialog;

    public ReceivedThirdClickListener(PaomianReceivedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.playVoice();
    }
}
