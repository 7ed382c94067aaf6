/*
 * Turns the server reply into an UploadAuth for the caller's IResponse. The envelope's errno and
 * message are always passed on, and the "data" object, when present, is parsed into the payload.
 * Each path makes one onResponse call, with a null payload for missing data, unparseable JSON
 * ("ERROR") and transport failures ("NONETWORK").
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUploadAuthCallback2 extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public VideoUploadAuthCallback2(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");
            // optJSONObject returns null both for a missing "data" key and for a value that is not
            // an object.
            JSONObject jsonObjData = jsonObject.optJSONObject("data");

            if (jsonObjData == null) {
                // Without data the caller still gets the server's errno and message, so the reason
                // for the empty result is kept.
                response.onResponse(errno, errmsg, null);
            } else {
                UploadAuth uploadAuthData = new UploadAuth();
                uploadAuthData.fromJson(jsonObjData);
                response.onResponse(errno, errmsg, uploadAuthData);
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "getVideoUploadAuth : " + e.toString());
            // Uses the fixed code "ERROR" with the exception text, which keeps parse failures
            // apart from server error codes.
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getVideoUploadAuth : " + error);
        // The transport error text is only logged; the caller gets the no-network string from the
        // market's Context.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
