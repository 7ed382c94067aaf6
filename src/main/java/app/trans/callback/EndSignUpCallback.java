/*
 * Relays the result of an end-sign-up request by passing the reply's errno and message to
 * IResponse, always with a null payload. The "data" object is read, but both branches make the
 * same call, so whether it is present changes nothing the caller sees. Malformed JSON reports
 * "ERROR" with the exception text; a transport failure reports "NONETWORK".
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class EndSignUpCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;

    public EndSignUpCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            // optString returns empty strings for missing keys, not null, so the caller always
            // gets non-null errno and message here.
            String errmsg = jsonObject.optString("message");
            JSONObject jsonObjData = jsonObject.optJSONObject("data");

            if (jsonObjData == null) {
                response.onResponse(errno, errmsg, null);
            } else {
                response.onResponse(errno, errmsg, null);
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "endSignUp : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "endSignUp : " + error);
        // The transport error text is only logged; the caller gets the localized no-network
        // message from the account's Context.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
