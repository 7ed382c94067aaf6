/*
 * Server callback carrying a WithdrawRate for WithdrawDialog. On success, its levels replace the
 * dialog's tag list and the tag adapter is refreshed; otherwise msg is shown as an error toast.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.WithdrawRate;
import com.dortavio.prinerix.ui.dialog.WithdrawDialog;
import com.dortavio.prinerix.ui.view.XToast;

/**
 * Withdrawal levels for the dialog: they replace the dialog's tags and fill the tag grid.
 */
public class WithdrawAccountCallback implements IResponse<WithdrawRate> {
    public final WithdrawDialog dialog;

    public WithdrawAccountCallback(WithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String msg, WithdrawRate rate) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // A null rate or null levels keeps the previous tags, but the adapter is still given
            // the list and redrawn below.
            if (rate != null && rate.getLevels() != null) {
                WithdrawDialog.getTagList(dialog).clear();
                WithdrawDialog.getTagList(dialog).addAll(rate.getLevels());
            }
            WithdrawDialog.getTagAdapter(dialog).setData(WithdrawDialog.getTagList(dialog));
            WithdrawDialog.getTagAdapter(dialog).notifyDataSetChanged();
        } else {
            XToast.showError(msg);
        }
    }
}
