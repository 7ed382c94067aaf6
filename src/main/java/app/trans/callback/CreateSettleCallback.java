/*
 * Parses the reply to a create-settle request and passes errno, message and a TradeInfo built from
 * data to the stored IResponse. TradeInfo.fromJson fills the object from the data object; when
 * data is absent or not an object the third argument is null. A body that is not JSON reports
 * ERROR with the exception text, and an HttpUtils error reports NONETWORK with the localized
 * no-network string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateSettleCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                this.response.onResponse(errno, message, null);
            } else {
                TradeInfo tradeInfo = new TradeInfo();
                tradeInfo.fromJson(dataObject);
                this.response.onResponse(errno, message, tradeInfo);
            }
        } catch (JSONException e) {
            // The log tag and createSettle label match the onError log, so both failure kinds show
            // up under one filter.
            Log.e("BTAccount", "createSettle : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "createSettle : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

    public final BTAccount account;
    public final IResponse response;

    public CreateSettleCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

}
