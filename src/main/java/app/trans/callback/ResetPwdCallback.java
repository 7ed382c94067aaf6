/*
 * Finishes a password reset. When the server answers with errno "OK", the new password from the
 * request data is written into the account's stored account object. In every case errno and
 * message go to the IResponse with null data. Bad JSON yields "ERROR" and a network failure yields
 * "NONETWORK".
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.CDResetPwd;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    /**
     * Supplies the new password, which is applied locally only after the server confirms.
     */
    public final CDResetPwd pwdData;
    public final IResponse response;
    public ResetPwdCallback(BTAccount account, CDResetPwd pwdData, IResponse response) {
        this.account = account;
        this.pwdData = pwdData;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");

            // TextUtils.equals tolerates a null errno, and the null check on getAccount skips the
            // update when no account is loaded. The match is case-sensitive, so "ok" does not
            // count.
            if (TextUtils.equals(errno, "OK") && BTAccount.getAccount(account) != null) {
                BTAccount.getAccount(account).setPassword(pwdData.getPassword());
            }

            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTAccount", "resetPwd : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "resetPwd : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
