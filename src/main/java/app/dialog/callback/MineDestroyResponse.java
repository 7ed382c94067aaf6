/*
 * Handles the destroy request sent from PaomianMineDialog. On "OK"/"Success" it shows the
 * destroyed string as an info toast and notifies LogicPaomian listeners with "refreshBottles".
 * Otherwise it shows the server message as an error toast.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.tlink.prinerix.R;

public class MineDestroyResponse implements IResponse<Void> {

    public final PaomianMineDialog dialog;

    public MineDestroyResponse(PaomianMineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showInfo(PaomianMineDialog.getActivity(dialog).getString(R.string.str_destroyed));
            LogicPaomian.getInstance().notifyListeners("refreshBottles");
        } else {
            XToast.showError(msg);
        }
    }
}
