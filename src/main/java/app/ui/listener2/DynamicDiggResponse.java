/*
 * Handles the server reply to a digg request for one Dynamic item in a DynamicFlowAdapter row. On
 * success it marks the item as digg'd, raises its count, bumps the number shown in the row and
 * switches the icon to ic_like. On any other reply it shows errmsg as an error toast.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicFlowAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

public class DynamicDiggResponse implements IResponse<Void> {

    private final DynamicFlowAdapter adapter;
    private final Dynamic dynamic;
    private final TextView text;
    private final ImageView image;

    public DynamicDiggResponse(DynamicFlowAdapter adapter, Dynamic dynamic, TextView text, ImageView image) {
        this.adapter = adapter;
        this.dynamic = dynamic;
        this.text = text;
        this.image = image;
    }

    @Override
    public void onResponse(String errcode, String errmsg, Void object) {
        // The loading dialog is dismissed before the result is checked, so it closes on every
        // reply.
        XLoadingDialog.getDialog(DynamicFlowAdapter.contextOf(adapter)).dismiss();

        if(TextUtils.equals(errcode, "OK") &&
                TextUtils.equals(errmsg, "Success")) {
            this.dynamic.setIs_digg(true);
            this.dynamic.setDigg_cnt(this.dynamic.getDigg_cnt() + 1);
            // The shown number is derived from the text already in the view, not from digg_cnt. It
            // is formatted with no decimal places, so "12" becomes 13 and then "13".
            this.text.setText(NumberUtil.decimalFormatForPlaces(0).format(MathHelper.addStringsAsDouble(this.text.getText().toString(), "1")));
            this.image.setImageResource(R.drawable.ic_like);
        } else {
            XToast.showError(errmsg);
        }
    }
}
