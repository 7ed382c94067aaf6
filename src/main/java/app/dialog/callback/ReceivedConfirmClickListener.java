/*
 * Calls pickUpBottle on the PaomianReceivedDialog when the clicked view is tapped, leaving every
 * following step to that method.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;

public class ReceivedConfirmClickListener implements View.OnClickListener {

    public final PaomianReceivedDialog dialog;

    public ReceivedConfirmClickListener(PaomianReceivedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.pickUpBottle();
    }

}
