/*
 * Reads the audio chat price from a reply whose data object holds a price field, and passes it to
 * the IResponse as a boxed Integer alongside errno and message. Without a data object the payload
 * is null. Invalid JSON becomes "ERROR" and a network failure becomes "NONETWORK".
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

public class GetAudioChatPriceCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public GetAudioChatPriceCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            JSONObject data = p.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            // A missing or unconvertible price becomes 0, so a data object of {} reports a price
            // of 0 rather than null, and callers cannot tell it from a real zero.
            int price = data.optInt("price", 0);

            response.onResponse(errno, message, price);
        } catch (JSONException e) {
            Log.e("BTMarket", "getAudioChatPrice : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getAudioChatPrice : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
