/*
 * Handles the server reply to a purchase from BuyPropDialog: success marks the dialog as bought,
 * shows a toast and closes it; "ASSET_NOT_ENOUGH" opens ProductCoinActivity; any other reply shows
 * the server message as an error.
 */
package app.dialog.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;
import com.dortavio.prinerix.ui.dialog.BuyPropDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * 道具购买结果
 */
public class BuyPropResponse implements IResponse<Void> {
    private final BuyPropDialog dialog;

    public BuyPropResponse(final BuyPropDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final String result, final String message, final Void data) {
        if(TextUtils.equals(result, "OK") && TextUtils.equals(message, "Success")){
            // The buying flag is set before dismiss so dismiss listeners, such as
            // UsePropsBuyDismissListener, see that the purchase went through.
            BuyPropDialog.setBuying(dialog, true);
            XToast.showSuccess(BuyPropDialog.getActivity(dialog).getString(R.string.str_buy_success));
            dialog.dismiss();
        } else if(TextUtils.equals(result, "ASSET_NOT_ENOUGH")) {
            Intent intent = new Intent(BuyPropDialog.getActivity(dialog), ProductCoinActivity.class);
            BuyPropDialog.getActivity(dialog).startActivity(intent);
        } else {
            XToast.showError(message);
        }
    }
}
