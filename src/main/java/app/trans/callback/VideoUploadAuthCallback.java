/*
 * Parses the reply to a video upload authorization request by loading the data object into an
 * UploadAuth, which is passed to the IResponse with errno and message. Missing data gives null,
 * and unparsable JSON gives errno "ERROR" with the exception text. A transport failure gives
 * "NONETWORK" with the market's localized no-network message.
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

public class VideoUploadAuthCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;
    public VideoUploadAuthCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            // A new UploadAuth is built for each reply; whatever fromJson reads from data is what
            // the caller receives.
            UploadAuth auth = new UploadAuth();
            auth.fromJson(data);

            response.onResponse(errno, message, auth);
        } catch (JSONException e) {
            Log.e("BTMarket", "getVideoUploadAuth : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        // The error text goes only to the log.
        Log.e("BTMarket", "getVideoUploadAuth : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
