/*
 * Parses the reply to a seen-me request by loading the data object into a Visitors instance, which
 * is passed to the IResponse with errno and message. A reply without data passes null. Unparsable
 * JSON passes errno "ERROR" and the exception text, and onError passes "NONETWORK" with the
 * market's localized no-network string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Visitors;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class SeenMeListCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;
    public SeenMeListCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            // The whole data object goes to Visitors.fromJson, which takes over reading its
            // contents.
            Visitors list = new Visitors();
            list.fromJson(data);

            response.onResponse(errno, message, list);
        } catch (JSONException e) {
            Log.e("BTMarket", "getSeenMeList : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        // The raw error reaches only the log.
        Log.e("BTMarket", "getSeenMeList : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
