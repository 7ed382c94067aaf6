/*
 * Turns the server's reply into one IResponse call carrying the reply's errno and message and no
 * data object. A body that is not JSON is reported as "ERROR", and a transport failure as
 * "NONETWORK" with a localized text.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyAuthCallback extends HttpUtils.HttpCallback {
    /**
     * Each path through onSuccess or onError below calls this exactly once.
     */
    public final IResponse response;
    public final BTAccount account;

    public BeautyAuthCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            // If the "errno" or "message" key is missing, optString gives an empty string instead
            // of throwing, so the caller still gets a call.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            // Only a body that is not a JSON object reaches here; the caller gets "ERROR" with the
            // exception text as its message.
            Log.e("BTAccount", "subBeautyAuth : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "subBeautyAuth : " + e);
        // The account is used only to get a Context for loading the no-network string.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
