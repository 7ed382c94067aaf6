/*
 * Turns the HTTP reply to a duration report into one IResponse call with null data. A parsed body
 * yields its errno and message. A malformed body yields "ERROR" with the exception text. A
 * transport error yields "NONETWORK" with the localized no-network string.
 */
package app.trans.market.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to reporting the duration of an uploaded voice bottle. Only errno and message are
 * delivered.
 */
public class ContentDurationCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public ContentDurationCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            // optString gives "" for a missing key, so a body of {} reaches the caller as ("", "",
            // null) rather than failing.
            String errno = object.optString("errno");
            String message = object.optString("message");
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "contentDuration : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "contentDuration : " + e);
        // The message text is resolved through the market's context.
        Context context = BTMarket.getContext(market);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
