package app.ui.listener2;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

/**
 * Applies a confirmed like to the dynamic model and to the row's count text and icon.
 */
public class DynamicDiggResponse2 implements IResponse<Void> {
    public final DynamicAdapter adapter;
    public final Dynamic dynamic;
    public final TextView textView;
    public final ImageView imageView;

    public DynamicDiggResponse2(DynamicAdapter adapter, Dynamic dynamic, TextView textView, ImageView imageView) {
        this.adapter = adapter;
        this.dynamic = dynamic;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        // Dismissed before the check so the loading dialog closes on every reply.
        XLoadingDialog.with(DynamicAdapter.accessContext(adapter)).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            dynamic.setIs_digg(true);
            // The model count and the label are updated separately. The label is recomputed from
            // its own text: "12" plus "1", formatted with no decimals, shows "13".
            dynamic.setDigg_cnt(dynamic.getDigg_cnt() + 1);
            textView.setText(NumberUtil.decimalFormatForPlaces(0).format(MathHelper.addStringsAsDouble(textView.getText().toString(), "1")));
            imageView.setImageResource(R.drawable.ic_like);
        } else {
            XToast.showError(msg);
        }
    }
}
