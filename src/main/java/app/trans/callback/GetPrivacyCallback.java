/*
 * Reads privacy settings from a reply's data object into a Privacy instance and delivers it, with
 * the server's errno and message, to the IResponse listener. A reply without a data object is
 * still delivered, with a null payload. Parse errors report "ERROR" with the exception text.
 * Network errors report "NONETWORK" with the localized string from the market's context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Privacy;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPrivacyCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public GetPrivacyCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONObject j_data = j_result.optJSONObject("data");
            // optJSONObject returns null for a missing or non-object data field, so listeners can
            // receive a null Privacy whatever errno says.
            if (j_data == null) {
                response.onResponse(errno, message, null);
                return;
            }
            Privacy privacy = new Privacy();
            privacy.fromJson(j_data);
            response.onResponse(errno, message, privacy);
        } catch (JSONException e1) {
            Log.e("BTMarket", "getPrivacy : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getPrivacy : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
