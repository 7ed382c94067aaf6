/*
 * Passes the reply's errno and message to the caller with no data object, whether or not the reply
 * contains "data". A body that is not JSON gives "ERROR" with the exception text, and a transport
 * failure gives "NONETWORK" with a localized message.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishVideoCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTMarket market;

    public PublishVideoCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            // The "data" object is only looked up. On both paths below, the caller receives only
            // errno and message.
            JSONObject dataObject = object.optJSONObject("data");
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            // Reached when the body cannot be parsed as a JSON object.
            Log.e("BTMarket", "publishVideo : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "publishVideo : " + e);
        // The market supplies the Context for the no-network string.
        Context context = BTMarket.getContext(market);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
