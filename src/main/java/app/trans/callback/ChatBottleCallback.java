/*
 * Fetches the bottle for one chat. onSuccess builds a Bottle from the reply's data object, caches
 * it in the market under the chat id the request was made for, and then passes it to the listener.
 * Missing data gives null, bad JSON gives ERROR and a failed request gives NONETWORK.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatBottleCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;
    /**
     * The cache key for the result, supplied by the caller rather than read from the reply.
     */
    public final String chatId;

    public ChatBottleCallback(BTMarket market, IResponse response, String chatId){
        this.market = market;
        this.response = response;
        this.chatId = chatId;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONObject obj = json.optJSONObject("data");
            // When data is absent, nothing is cached and the listener gets only errno and message.
            if (obj == null) {
                response.onResponse(errno, message, null);
                return;
            }
            Bottle bottle = new Bottle();
            bottle.fromJson(obj);

            // The entry is cached before the listener runs. It is stored under the requested
            // chatId whatever id the parsed bottle holds.
            BTMarket.getBottleCache(market).put(chatId, bottle);

            response.onResponse(errno, message, bottle);
        } catch (JSONException e) {
            Log.e("BTMarket", "getChatBottle : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTMarket", "getChatBottle : " + s);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
