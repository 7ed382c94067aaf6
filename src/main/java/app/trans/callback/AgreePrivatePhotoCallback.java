/*
 * Relays the server's reply to an agree-private-photo request to an IResponse listener, without
 * any payload. onSuccess parses the body and forwards its errno and message. A parse failure
 * becomes an "ERROR" code with the exception text. onError becomes "NONETWORK" with the localized
 * no-network string taken from the market's context.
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

public class AgreePrivatePhotoCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public AgreePrivatePhotoCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            // The third argument is null here. Only errno and message are read, so any data field
            // in the body is ignored.
            response.onResponse(errno, message, null);
        } catch (JSONException e1) {
            Log.e("BTMarket", "agreePrivatePhoto : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "agreePrivatePhoto : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
