/*
 * Handles the reply to an account-name lookup. It parses the JSON body, stores the parsed labels
 * on the given BTAccount, and passes the errno, the message and the stored labels to the
 * IResponse. A body with no "data" object yields a null result, malformed JSON yields code
 * "ERROR", and a transport failure yields "NONETWORK" with a localized message.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountNameCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public AccountNameCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // optString returns an empty string when "errno" is absent, so the caller can receive
            // "" as the code but never null.
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                response.onResponse(errorNo, message, null);
                return;
            }

            AllLables names = new AllLables();
            names.fromJson(data);
            // The labels are stored first and then read back through getAllLables, so the caller
            // receives the value BTAccount holds after the update.
            BTAccount.setAllLables(account, names);
            response.onResponse(errorNo, message, BTAccount.getAllLables(account));
        } catch (JSONException e) {
            Log.e("BTAccount", "accountName : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "accountName : " + exception);
        // BTAccount supplies the Context used to look up the localized no-network text.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
