/*
 * Extracts the "numb" string from a pay-for-numb reply's data object and passes it, with the
 * server's errno and message, to the IResponse listener. Without a data object the payload is null
 * instead. Malformed JSON reports "ERROR" with the exception text. Transport errors report
 * "NONETWORK" with the no-network string from the market's context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class PayForNumbCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public PayForNumbCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONObject j_data = j_result.optJSONObject("data");
            if (j_data == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // optString returns an empty string rather than null when numb is absent, so a present
            // data object yields a non-null payload.
            String wechat = j_data.optString("numb");
            response.onResponse(errno, message, wechat);
        } catch (JSONException e1) {
            Log.e("BTMarket", "payForNumb : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "payForNumb : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
