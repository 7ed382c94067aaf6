/*
 * Passes the server's errno and message from a set-privacy reply to an IResponse listener, with a
 * null payload. An unparsable body is reported as "ERROR" with the exception text. A transport
 * failure is reported as "NONETWORK" using the no-network string from the market's context.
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

public class SetPrivacyCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public SetPrivacyCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            // No settings are read back from the reply; only errno and message reach the listener.
            response.onResponse(errno, message, null);
        } catch (JSONException e1) {
            Log.e("BTMarket", "setPrivacy : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "setPrivacy : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
