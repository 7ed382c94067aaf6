/*
 * Handles the server's reply to an audio chat price request by reading the errno and message
 * fields and passing them to the IResponse with no payload. A body that is not valid JSON is
 * reported as "ERROR" with the exception text. A transport failure is reported as "NONETWORK" with
 * a localized no-network string taken from the market's context.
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

public class AudioChatPriceAckCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public AudioChatPriceAckCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            // Only a body that fails to parse as a JSON object throws here. Missing errno or
            // message keys do not throw, because optString falls back to an empty string.
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            response.onResponse(errno, message, null);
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
