/*
 * Handles the server reply for a PaomianFragment request: an OK code with a Success message makes
 * the fragment reload its bottles, and any other reply, including one with a null code, shows the
 * returned message as an error toast.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.dortavio.prinerix.ui.view.XToast;

public class PaomianRefreshCallback implements IResponse<Void> {

    public final PaomianFragment fragment;

    public PaomianRefreshCallback(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            fragment.loadBottles();
        } else {
            XToast.showError(msg);
        }
    }
}
