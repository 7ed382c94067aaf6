/*
 * Applies the "data" object of the reply to the account's stored info object in place, marks it
 * logged in, and returns that same object to the caller. It then notifies LogicUserState
 * listeners. A missing "data" forwards only errno and message and skips both the update and the
 * notifications. JSON failures report "ERROR" and transport failures report "NONETWORK".
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMeCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public UserMeCallback(BTAccount account, IResponse response) {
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
            // Without user data the stored account info is left as it was, and no listeners are
            // notified.
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // If the account has no info object, nothing is updated, and the caller and listeners
            // receive null.
            if (BTAccount.getAccountInfo(account) != null) {
                BTAccount.getAccountInfo(account).fromJson(dataObject);
                BTAccount.getAccountInfo(account).setLogined(true);
            }
            // The caller gets the shared account object itself, not a copy built from this reply,
            // so later updates to it are visible through this reference.
            response.onResponse(errno, message, BTAccount.getAccountInfo(account));
            // Listeners are notified only after the caller's callback returns, and only on this
            // parsed-data path.
            LogicUserState.getInstance().notifyAccountEvent(LogicUserState.EVENT_LOGIN, BTAccount.getAccountInfo(account));
            LogicUserState.getInstance().notifyAccountEvent(LogicUserState.EVENT_LOGOUT, BTAccount.getAccountInfo(account));
        } catch (JSONException e) {
            // The account info may already be partly updated if fromJson threw part-way, because
            // the update happens in place.
            Log.e("BTAccount", "userMe : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "userMe : " + e);
        // The account supplies the Context for the no-network text.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
