/*
 * Turns trade details from the server into a WeChat pay request on the coin purchase page. Nothing
 * runs once the activity is destroyed. On an exact OK/Success reply the trade info is stored on
 * the activity and, if non-null, its fields are copied into a PayReq that is sent through the
 * activity's WeChat API. Other replies show the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tencent.mm.opensdk.modelpay.PayReq;

/** 在购买金币界面 调起微信支付回调 */
public class WeChatPayResponse implements IResponse<TradeInfo> {
    public final ProductCoinActivity activity;

    public WeChatPayResponse(ProductCoinActivity activity) {
        this.activity = activity;
    }

    // 在购买金币界面 调起微信支付回调
    @Override
    public void onResponse(String code, String message, TradeInfo tradeInfo) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            ProductCoinActivity.setTradeInfo(activity, tradeInfo);
            if (ProductCoinActivity.getTradeInfo(activity) != null) {
                // Each field is read back from the stored trade info: appId, partnerId, prepayId,
                // nonceStr, timeStamp, packageValue and sign map one to one from the matching
                // getters.
                PayReq request = new PayReq();
                request.appId = ProductCoinActivity.getTradeInfo(activity).getAppid();
                request.partnerId = ProductCoinActivity.getTradeInfo(activity).getPartnerid();
                request.prepayId = ProductCoinActivity.getTradeInfo(activity).getPrepayid();
                request.nonceStr = ProductCoinActivity.getTradeInfo(activity).getNoncestr();
                request.timeStamp = ProductCoinActivity.getTradeInfo(activity).getTimestamp();
                request.packageValue = ProductCoinActivity.getTradeInfo(activity).getPkg();
                request.sign = ProductCoinActivity.getTradeInfo(activity).getPaySign();
                // sendReq hands the request to the WeChat app; no payment result is handled in
                // this method.
                ProductCoinActivity.getWxApi(activity).sendReq(request);
            }
        } else {
            XToast.error(message);
        }
    }
}
