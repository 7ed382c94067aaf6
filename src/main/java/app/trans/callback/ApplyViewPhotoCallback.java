/*
 * Reports the outcome of an apply-to-view-photo request to an IResponse listener, passing only the
 * server's errno and message with a null payload. An unparsable body is reported as "ERROR"
 * carrying the JSONException text. A transport failure is reported as "NONETWORK" with the
 * no-network string resolved through the market's context.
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

public class ApplyViewPhotoCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public ApplyViewPhotoCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            response.onResponse(errno, message, null);
        } catch (JSONException e1) {
            Log.e("BTMarket", "applyViewPhoto : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        // The raw error is only logged; the listener gets the localized message instead.
        Log.e("BTMarket", "applyViewPhoto : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
