/*
 * Handles the reply to an account-existence check. It parses the JSON body and reports the result
 * code, the message and the "tag" string from the "data" object to the IResponse. The code is read
 * from "errno" and falls back to "error". A missing "data" object gives a null result, a JSON
 * parse failure gives "ERROR", and a network failure gives "NONETWORK" with a localized message.
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckAccountExistCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public CheckAccountExistCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            // some responses carry the code under "error" instead of "errno"
            if ( TextUtils.isEmpty(errorNo)){
                errorNo = jsonObject.optString("error");
            }
            String message = jsonObject.optString("message");
            // optJSONObject returns null both when "data" is absent and when it is not an object,
            // so both cases take the null-result path.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                response.onResponse(errorNo, message, null);
                return;
            }

            // optString returns "" rather than null when "data" has no "tag", so the caller sees
            // an empty tag in that case.
            String tag = data.optString("tag");
            response.onResponse(errorNo, message, tag);
        } catch (JSONException e) {
            Log.e("BTAccount", "checkAccountExist : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "checkAccountExist : " + exception);
        // BTAccount supplies the Context for the localized no-network string.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
