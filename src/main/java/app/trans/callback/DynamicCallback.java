/*
 * Parses the reply to a single-dynamic request by loading the data object into a new Dynamic,
 * which is delivered to the IResponse with errno and message. Missing data gives null data, and
 * unparsable JSON gives errno "ERROR" with the exception text. onError gives "NONETWORK" with a
 * string looked up through the market's Context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;
    public DynamicCallback(BTMarket market, IResponse response) {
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

            // A fresh Dynamic is built for each reply, so the object handed to the caller is not
            // shared with other requests.
            Dynamic dynamic = new Dynamic();
            dynamic.fromJson(data);

            response.onResponse(errno, message, dynamic);
        } catch (JSONException e) {
            Log.e("BTMarket", "getDynamic : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getDynamic : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
