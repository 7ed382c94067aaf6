/*
 * Hands the errno and message from a touch request's reply to the IResponse listener, with no
 * payload on any path. A failed request becomes NONETWORK with a localized message resolved
 * through the market's context, and an unparsable body becomes ERROR with the exception text.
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

/*
 * 触碰的回调
 */
public class TouchCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public TouchCallback(BTMarket btMarket, IResponse iResponse) {
        this.market = btMarket;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "touch : " + e);
        String msg = BTMarket.getContext(this.market).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            // An empty or non-JSON body throws here and is reported as ERROR, not as a network
            // failure.
            JSONObject json = new JSONObject(body);
            String errno = json.optString("errno");
            String message = json.optString("message");

            this.response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "touch : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
