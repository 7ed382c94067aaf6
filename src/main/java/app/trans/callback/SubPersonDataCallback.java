/*
 * Reports the outcome of a personal-data submission to the IResponse as a code and message, and
 * the result argument is always null. Malformed JSON gives "ERROR" with the exception text. A
 * network failure gives "NONETWORK" with a localized message looked up through the BTAccount's
 * context.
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

public class SubPersonDataCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public SubPersonDataCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            // Whether or not "data" is an object, the caller receives the same code and message
            // with a null result.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                response.onResponse(errorNo, message, null);
                return;
            }
            response.onResponse(errorNo, message, null);
        } catch (JSONException e) {
            // The "subPersonData : " prefix separates this failure from the other BTAccount
            // requests in the log.
            Log.e("BTAccount", "subPersonData : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "subPersonData : " + exception);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
