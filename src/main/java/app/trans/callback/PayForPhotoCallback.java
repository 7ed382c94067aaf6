/*
 * Reports the result of a pay-for-photo request to an IResponse listener as the server's errno and
 * message, with a null payload on every path. Parse failures become "ERROR" with the exception
 * text. Network failures become "NONETWORK" with the localized string from the market's context.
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

public class PayForPhotoCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public PayForPhotoCallback(BTMarket market, IResponse response) {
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
            response.onResponse(errno, message, null);
        } catch (JSONException e1) {
            Log.e("BTMarket", "payForPhoto : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        // The listener receives the localized no-network text, while the raw error string goes
        // only to the log under the BTMarket tag.
        Log.e("BTMarket", "payForPhoto : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
