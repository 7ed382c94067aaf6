/*
 * Server callback for the ignore request on a received bottle. On code "OK" with "Success", it
 * closes PaomianReceivedDialog and broadcasts "refreshBottles" through LogicPaomian. Any other
 * reply keeps the dialog open and shows msg as an error toast.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicPaomian;

/**
 * Result of ignoring a received bottle: the dialog closes and the bottle list reloads.
 */
public class PaomianReceivedPickUpCallback implements IResponse<Void> {
    public final PaomianReceivedDialog dialog;

    public PaomianReceivedPickUpCallback(PaomianReceivedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            dialog.dismiss();
            LogicPaomian.getInstance().notifyListeners("refreshBottles");
        } else {
            XToast.showError(msg);
        }
    }
}
