/*
 * Reports the result of publishing a dynamic; the caller receives only errno and message, with
 * null data on every path. Parse failures become errno "ERROR" with the exception text. Network
 * failures become "NONETWORK" with the localized no-network string from the market's Context.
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

public class PublishDynamicCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;
    public PublishDynamicCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            // A body that is not a JSON object throws JSONException here and is reported as
            // "ERROR".
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "publishDynamic : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        // Only the log keeps the raw error text.
        Log.e("BTMarket", "publishDynamic : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
