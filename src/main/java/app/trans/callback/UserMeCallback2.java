/*
 * Refreshes the current account from a profile reply. The "data" object is merged into the Account
 * held by BTAccount, which is then marked logged in. After that the IResponse gets the account and
 * LogicUserState is notified. Because the IResponse may be null, every report to it is guarded. A
 * missing "data" object, malformed JSON or a network failure only produce reports and leave the
 * account untouched.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMeCallback2 extends HttpUtils.HttpCallback {
    public final BTAccount account;
    /**
     * May be null. Every report below checks it first, so this callback can run with no listener.
     */
    public final IResponse response;

    public UserMeCallback2(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                if (response != null) {
                    response.onResponse(errorNo, message, null);
                }
                return;
            }

            // With no stored account the reply data is dropped, yet the caller and LogicUserState
            // still receive the null account.
            if (BTAccount.getAccount(account) != null) {
                BTAccount.getAccount(account).fromJson(data);
                BTAccount.getAccount(account).setLogined(true);
            }
            if (response != null) {
                response.onResponse(errorNo, message, BTAccount.getAccount(account));
            }
            // This notification uses the EVENT_LOGOUT constant and is sent even when response is
            // null.
            LogicUserState.getInstance().notifyAccountEvent(LogicUserState.EVENT_LOGOUT, BTAccount.getAccount(account));
        } catch (JSONException e) {
            Log.e("BTAccount", "userMe : " + e.toString());
            if (response != null) {
                response.onResponse("ERROR", e.toString(), null);
            }
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "userMe : " + exception);
        if (response != null) {
            response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
        }
    }

}
