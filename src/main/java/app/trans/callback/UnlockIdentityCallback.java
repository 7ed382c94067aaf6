/*
 * Passes the first element of the reply's data array, as JSON text, to the stored IResponse along
 * with errno and message for an unlock-identity request. A missing, non-array or empty data gives
 * null, a body that is not JSON gives ERROR with the exception text, and an HttpUtils error gives
 * NONETWORK with the localized no-network string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnlockIdentityCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                this.response.onResponse(errno, message, null);
            } else {
                // Only the first element counts: for data [{"a":1},{"b":2}] the caller gets the
                // string {"a":1}, and later elements are ignored.
                if (jsonArray.length() <= 0) {
                    this.response.onResponse(errno, message, null);
                } else {
                    // getJSONObject throws if the first element is not an object, which reports
                    // ERROR instead of null.
                    JSONObject singleObject = jsonArray.getJSONObject(0);
                    if (singleObject != null) {
                        this.response.onResponse(errno, message, singleObject.toString());
                    } else {
                        this.response.onResponse(errno, message, null);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "unlockIdentity : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "unlockIdentity : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }

    public final BTMarket market;
    public final IResponse response;

    public UnlockIdentityCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

}
