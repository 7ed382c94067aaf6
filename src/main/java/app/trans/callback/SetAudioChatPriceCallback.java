/*
 * Handles the reply to setting the audio chat price by handing errno and message to the IResponse
 * without a payload. A body that cannot be parsed as JSON becomes an "ERROR" result with the
 * exception text. A network failure becomes "NONETWORK" with the no-network text from the market's
 * context.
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

public class SetAudioChatPriceCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public SetAudioChatPriceCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            // Whether the price was stored is conveyed only through errno and message.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "setAudioChatPrice : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "setAudioChatPrice : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
