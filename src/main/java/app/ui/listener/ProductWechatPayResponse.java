/*
 * Turns a successful order reply into a WeChat Pay request: the TradeInfo is stored on
 * ProductActivity, its fields are copied into a PayReq and the request is sent through the
 * activity's WeChat API; failures show the message as an error toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class ProductWechatPayResponse implements IResponse<TradeInfo> {

    public final ProductActivity activity;

    public ProductWechatPayResponse(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, TradeInfo tradeInfo) {
        // Late replies after the activity is destroyed are ignored.
        if(activity.isActivityDestroyed())
            return;

        // Success needs both OK and Success; anything else, even a null message, goes to the error
        // toast.
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            ProductActivity.setTradeInfo(activity, tradeInfo);
            if(ProductActivity.getTradeInfo(activity) != null) {
                PayReq request = new PayReq();
                request.appId = ProductActivity.getTradeInfo(activity).getAppid();
                request.partnerId = ProductActivity.getTradeInfo(activity).getPartnerid();
                request.prepayId = ProductActivity.getTradeInfo(activity).getPrepayid();
                request.nonceStr = ProductActivity.getTradeInfo(activity).getNoncestr();
                request.timeStamp = ProductActivity.getTradeInfo(activity).getTimestamp();
                // pkg maps to packageValue and paySign to sign; the SDK field names differ from
                // TradeInfo's getters.
                request.packageValue = ProductActivity.getTradeInfo(activity).getPkg();
                request.sign = ProductActivity.getTradeInfo(activity).getPaySign();
                ProductActivity.getWxApi(activity).sendReq(request);
            }
        }
        else {
            XToast.showError(msg);
        }
    }
}
