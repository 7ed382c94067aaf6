/*
 * Handles the reply to an unlike in DynamicFlowAdapter. The loading dialog is dismissed first. On
 * "OK" with "Success", the like flag and count drop and the captured label and heart change;
 * otherwise the server message shows as an error toast.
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

/**
 * Result of taking back a like in the dynamics grid: the model and the shown count go down by one.
 */
public class DynamicLikeCallback implements IResponse<Void> {

    private final DynamicFlowAdapter adapter;
    private final Dynamic dynamic;
    private final TextView text;
    private final ImageView image;

    public DynamicLikeCallback(DynamicFlowAdapter adapter, Dynamic dynamic, TextView text, ImageView image) {
        this.adapter = adapter;
        this.dynamic = dynamic;
        this.text = text;
        this.image = image;
    }

    @Override
    public void onResponse(String errcode, String errmsg, Void object) {
        XLoadingDialog.getDialog(DynamicFlowAdapter.contextOf(adapter)).dismiss();

        if (TextUtils.equals(errcode, "OK") && TextUtils.equals(errmsg, "Success")) {
            this.dynamic.setIs_digg(false);
            // Clamped at zero: a count of 5 becomes 4, and a count of 0 stays 0.
            this.dynamic.setDigg_cnt(Math.max(this.dynamic.getDigg_cnt() - 1, 0));
            // The label is computed from its own shown text, not from the model. The text goes
            // through MathHelper.subtractStrings with "1", is clamped at 0 and is formatted with
            // no decimal places.
            this.text.setText(NumberUtil.decimalFormatForPlaces(0).format(Math.max(MathHelper.subtractStrings(this.text.getText().toString(), "1"), 0)));
            this.image.setImageResource(R.drawable.sc_ic_heart_gray);
        } else {
            XToast.showError(errmsg);
        }
    }
}
