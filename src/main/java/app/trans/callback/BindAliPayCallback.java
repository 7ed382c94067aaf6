/*
 * Reports the outcome of a bind request by passing on only the reply's errno and message. No
 * payload is built, so the third argument is always null. An unparseable body becomes "ERROR" with
 * the exception text, and a transport failure becomes "NONETWORK".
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

public class BindAliPayCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;

    public BindAliPayCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            // optString returns an empty string for a missing key, so a reply without "errno"
            // reaches the caller as "" rather than null.
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");

            response.onResponse(errno, errmsg, null);
        } catch (JSONException e) {
            Log.e("BTAccount", "bindAliPay : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "bindAliPay : " + error);
        // The transport's error text is written to the log only and is never passed to the caller.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
