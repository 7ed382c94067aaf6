/*
 * Parses a reply whose "data" object describes one user into a new UserInfo and passes it on with
 * errno and message. When "data" is absent or is not an object, the caller receives null as the
 * data. Parse failures report "ERROR", and transport failures report "NONETWORK" with text taken
 * from the account's Context.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchingUserCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public MatchingUserCallback(BTAccount account, IResponse response) {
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
            // Without a user object the server's errno and message are still forwarded, so an
            // error status from the server reaches the caller unchanged.
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // A new UserInfo is built for each reply, so objects already handed to earlier callers
            // are not changed.
            UserInfo user = new UserInfo();
            user.fromJson(dataObject);
            response.onResponse(errno, message, user);
        } catch (JSONException e) {
            // An unparseable body gives "ERROR" and the exception text, with no user.
            Log.e("BTAccount", "matchingUser : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "matchingUser : " + e);
        // The account is needed here only for its Context, to load the no-network text.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
