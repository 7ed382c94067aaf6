/*
 * Pulls the token string from the reply to an IM-token request and passes it, with errno and
 * message, to the stored IResponse. The third argument is a String when data is an object and null
 * otherwise; a body that is not JSON gives ERROR with the exception text, and an HttpUtils error
 * gives NONETWORK with the localized no-network string.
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

public class IMTokenCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                this.response.onResponse(errno, message, null);
            } else {
                // optString gives an empty string when data lacks token, so an object data never
                // yields a null token.
                String token = dataObject.optString("token");
                this.response.onResponse(errno, message, token);
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "getIMToken : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getIMToken : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

    public final BTAccount account;
    public final IResponse response;

    public IMTokenCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

}
