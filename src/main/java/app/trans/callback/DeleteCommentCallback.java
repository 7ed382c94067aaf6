/*
 * Forwards the reply's errno and message to the caller with no data object. JSON parse failures
 * become "ERROR" with the exception text, and transport failures become "NONETWORK" with a
 * localized message.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCommentCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTMarket market;

    public DeleteCommentCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            // Missing keys give empty strings through optString. The caller therefore always gets
            // a call, and must judge success from errno alone.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            // Reached only when the body is not a JSON object. The exception text is passed as the
            // message.
            Log.e("BTMarket", "deleteDynamicComment : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "deleteDynamicComment : " + e);
        // The market serves only as the source of the Context for the no-network string.
        Context context = BTMarket.getContext(market);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
