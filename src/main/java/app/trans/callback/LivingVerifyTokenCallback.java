/*
 * Extracts the liveness-verification token from the data object of the reply and hands it to the
 * IResponse listener as a String payload along with errno and message. A missing data object gives
 * a null payload, a request failure gives NONETWORK with a localized text through the account's
 * context, and invalid JSON gives ERROR with the exception text.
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

/*
 * 获取活体验证的Token的回调
 */
public class LivingVerifyTokenCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public LivingVerifyTokenCallback(BTAccount btAccount, IResponse iResponse) {
        this.account = btAccount;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "getLivingVerifyToken : " + e);
        String msg = BTAccount.getContext(this.account).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errno = json.optString("errno");
            String message = json.optString("message");

            JSONObject data = json.optJSONObject("data");
            if (null == data) {
                this.response.onResponse(errno, message, null);
                return;
            }
            // optString returns "" when token is absent, so whenever data exists the payload is a
            // non-null String, possibly empty.
            String token = data.optString("token");
            // A listener should therefore check for both null (no data) and "" (no token) before
            // using the token.
            this.response.onResponse(errno, message, token);
        } catch (JSONException e) {
            Log.e("BTAccount", "getLivingVerifyToken : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
