/*
 * Handles payment results posted to the product screen. A message with what 1 carries a string map
 * wrapped in a PayResult; on the success status it shows a loading dialog and schedules a
 * PayOrderQueryTask after 888 ms on the title view, otherwise it toasts the failure text with the
 * memo.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.PayResult;
import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import java.util.Map;

public class PayResultHandler extends Handler {
    final ProductActivity activity;

    public PayResultHandler(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                // With no trade info there is no trade number to query, so nothing is scheduled.
                if (ProductActivity.getTradeInfo(activity) != null) {
                    XLoadingDialog.with(activity).show();
                    activity.mTitleTv.postDelayed(new PayOrderQueryTask(this), 888);
                }
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                XToast.show(activity.getString(R.string.str_pay_failed) + ":" + payResult.getMemo());
            }
        }
    }
}
