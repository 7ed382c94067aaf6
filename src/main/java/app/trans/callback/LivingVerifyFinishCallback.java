/*
 * Reads the outcome of a finished liveness verification from the reply and passes the integer
 * status inside data to the IResponse listener with errno and message. Without a data object the
 * payload is null, a transport failure is reported as NONETWORK with a localized text, and an
 * unparsable body is reported as ERROR.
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
 * 完成活体验证的回调
 */
public class LivingVerifyFinishCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public LivingVerifyFinishCallback(BTAccount btAccount, IResponse iResponse) {
        this.account = btAccount;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "livingVerifyFinish : " + e);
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
            // A data object without status yields 0, so the listener cannot tell a missing status
            // from an explicit 0.
            int status = data.optInt("status", 0);
            // The int is boxed into an Integer payload, which is null only when data was missing,
            // so a listener must check for null before unboxing.
            this.response.onResponse(errno, message, status);
        } catch (JSONException e) {
            Log.e("BTAccount", "livingVerifyFinish : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
