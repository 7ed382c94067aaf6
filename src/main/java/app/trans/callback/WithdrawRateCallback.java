/*
 * Parses a reply whose "data" object holds withdrawal rate fields into a new WithdrawRate and
 * passes it on with errno and message. If "data" is missing or is not an object, the caller
 * receives null data. A parse failure gives "ERROR" with the exception text, and a transport
 * failure gives "NONETWORK" with text from the account's Context.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.WithdrawRate;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRateCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public WithdrawRateCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            JSONObject dataObject = object.optJSONObject("data");
            // The server's errno and message are still forwarded without a rate object, so
            // server-side errors reach the caller.
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // A new WithdrawRate is built for each reply, so objects returned to earlier callers
            // are not changed.
            WithdrawRate rate = new WithdrawRate();
            rate.fromJson(dataObject);
            response.onResponse(errno, message, rate);
        } catch (JSONException e) {
            // Only a body that cannot be parsed as a JSON object ends up here.
            Log.e("BTAccount", "getWithdrawRate : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "getWithdrawRate : " + e);
        // The account's Context is needed only to load the no-network string.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
