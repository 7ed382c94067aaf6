/*
 * Completes a login from a JSON reply. It builds an Account whose session identifiers come from
 * the response headers, whose password hash, status, verification data and gesture-reset flag come
 * from the CDLogin, and whose other fields come from the "data" object. The account is then
 * installed on BTAccount and marked logged in. It is saved to the local account database, returned
 * to the IResponse and announced to LogicUserState, and the stored gesture error count is cleared.
 * A missing "data" object stops before any of this, and parse and network failures report "ERROR"
 * and "NONETWORK".
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.CDLogin;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.HttpUtils;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;
    /**
     * This must be the CDLogin used for this request, since its values are written into the stored
     * account.
     */
    public final CDLogin login;


    public LoginCallback(BTAccount account, IResponse response, CDLogin login) {
        this.account = account;
        this.response = response;
        this.login = login;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errno = jsonObject.optString("errno");
            // some responses carry the code under "error" instead of "errno"
            if ( TextUtils.isEmpty(errno)){
                errno = jsonObject.optString("error");
            }
            String message = jsonObject.optString("message");
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }
            Account pAccount = new Account();
            // Headers.get returns null for an absent header, so a reply that lacks any of these
            // leaves the matching field null.
            pAccount.setSsid(headers.get("vf-Ssid"));
            pAccount.setToken(headers.get("vf-Token"));
            pAccount.setUid(headers.get("vf-Uid"));
            pAccount.setPassword(login.getPwdMd5());
            pAccount.setAccount_status(login.getStatus());
            pAccount.setVerf_data(login.getVerf_data());
            pAccount.setResetGesture(login.isResetGesture());
            // fromJson runs after the setters above, so the area-code step below sees whatever
            // phone value it filled in.
            pAccount.fromJson(data);
            // the area code is the part of the phone number before the first space
            if(!TextUtils.isEmpty(pAccount.getPhone())){
                // Example: a phone of "+1 5550100" gives area code "+1". A phone with no space is
                // used whole as the area code.
                pAccount.setArea_code(pAccount.getPhone().split(" ")[0]);
            }
            BTAccount.setAccount(account, pAccount);
            BTAccount.getAccount(account).setLogined(true);

            // The saved database entry is keyed by the email when one exists, otherwise by the
            // phone.
            boolean bEmail = !TextUtils.isEmpty(pAccount.getEmail());
            AccountInfo info = new AccountInfo(bEmail?pAccount.getEmail():pAccount.getPhone(),
                    pAccount.getAccount_status(),
                    System.currentTimeMillis());
            info.setExtra(pAccount.toLocalJson());
            DBCenter.getInstance().saveAccount(info);
            // The caller gets its response before LogicUserState listeners are told of
            // EVENT_LOGIN.
            response.onResponse(errno, message, BTAccount.getAccount(account));
            LogicUserState.getInstance().notifyAccountEvent(LogicUserState.EVENT_LOGIN, BTAccount.getAccount(account));

            // A successful login resets the stored "GestureErrorTimes" counter to 0. A reply
            // without "data" or with malformed JSON leaves it unchanged.
            PreferenceManager.getInstance(BTAccount.getContext(account)).putInt2("GestureErrorTimes", 0);
        } catch (JSONException e) {
            Log.e("BTAccount", "login : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "login : " + exception);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
