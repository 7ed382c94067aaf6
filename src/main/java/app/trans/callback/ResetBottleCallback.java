/*
 * Answers a reset-bottle request through the stored IResponse with the reply's errno and message
 * only, never with data. A body that is not JSON gives ERROR plus the exception text, and an
 * HttpUtils error gives NONETWORK plus the localized no-network string, which is the only use this
 * class makes of market.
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

public class ResetBottleCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            // A missing message becomes an empty string, so the caller does not receive null for
            // it on this path.
            String message = jsonObject.optString("message");
            this.response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "resetBottle : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "resetBottle : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }

    public final BTMarket market;
    public final IResponse response;

    public ResetBottleCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

}
