/*
 * Handles pay results posted with what equal to 1: the message's map becomes a pay result, whose
 * status decides between continuing the trade and showing an error.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.PayResult;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import java.util.Map;

public class PayResultHandler2 extends Handler {
    public final ProductCoinActivity activity;

    public PayResultHandler2(ProductCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Unchecked cast; msg.obj must be a String-to-String map.
            Map<String, String> data = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(data);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // Only status "9000" continues; if trade info exists a loading dialog shows and the
            // trade step runs 888 ms later on the title view's queue.
            if (TextUtils.equals(resultStatus, "9000")) {
                if (ProductCoinActivity.getTradeInfo(activity) != null) {
                    XLoadingDialog.with(activity).show();
                    activity.mTitleTv.postDelayed(new CoinTradeRunnable2(this), 888);
                }
            } else {
                // Joins the pay-failed text, a colon and the result's memo.
                XToast.showError(activity.getString(R.string.str_pay_failed) + ":" + payResult.getMemo());
            }
        }
    }

}
