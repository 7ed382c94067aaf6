/*
 * Turns the server reply into an OTCAccount for the caller's IResponse. onSuccess parses the JSON
 * envelope, reads errno and message, and builds the account from the "data" object when there is
 * one; onError reports a network failure. Each path makes exactly one onResponse call, and every
 * failure path passes a null payload.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.OTCAccount;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class AliAccountCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;

    public AliAccountCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            // new JSONObject throws JSONException when the body is not a JSON object, which sends
            // control to the catch below.
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");
            JSONObject jsonObjData = jsonObject.optJSONObject("data");

            // optJSONObject returns null both when "data" is absent and when it is not an object,
            // so in either case errno and message still reach the caller, with no account.
            if (jsonObjData == null) {
                response.onResponse(errno, errmsg, null);
            } else {
                OTCAccount aliAccount = new OTCAccount();
                aliAccount.fromJson(jsonObjData);
                response.onResponse(errno, errmsg, aliAccount);
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "getAliAccount : " + e.toString());
            // Sends the fixed code "ERROR" with the exception text as the message, so callers can
            // tell a malformed body from a server errno.
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getAliAccount : " + error);
        // The transport error text is only logged. The caller gets "NONETWORK" and the app's
        // no-network string, looked up through the account's Context.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
