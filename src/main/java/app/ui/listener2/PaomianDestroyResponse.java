package app.ui.listener2;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.PaomianAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.tlink.prinerix.R;

/**
 * Handles the bottle destroy reply. Both code "OK" and msg "Success" are required.
 */
public class PaomianDestroyResponse implements IResponse<Void> {
    public final PaomianAdapter adapter;

    public PaomianDestroyResponse(PaomianAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showCaution(PaomianAdapter.getContext(adapter).getString(R.string.str_paomian_destroy_toast));
            // Asks LogicPaomian listeners to reload bottles instead of editing the adapter list
            // here.
            LogicPaomian.getInstance().notifyListeners("refreshBottles");
        } else {
            XToast.showError(msg);
        }
    }
}
