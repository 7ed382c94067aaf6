/*
 * Reports the outcome of a complaint submission by reading only errno and message from the reply.
 * Data is always null, whether the reply parses, fails to parse (errno "ERROR") or never arrives
 * (errno "NONETWORK" with a localized message).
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

public class ComplaintCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;
    public ComplaintCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            // Only a body that is not a JSON object throws here; missing errno or message keys do
            // not, since optString returns a default instead.
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");

            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "complaint : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "complaint : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
