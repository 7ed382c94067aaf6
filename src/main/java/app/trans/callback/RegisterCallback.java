/*
 * Completes registration from the server reply. It builds an Account from the session headers, the
 * registered password and the data object, stores it as the current logged-in account, saves a
 * local record through DBCenter, and then notifies both the IResponse and LogicUserState. A reply
 * without a data object stops early and passes errno and message with a null payload. Bad JSON
 * yields "ERROR" and a network failure yields "NONETWORK".
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.CDRegister;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;
    /**
     * The registration input is kept so its password and phone can be read after the reply
     * arrives.
     */
    public final CDRegister register;

    public RegisterCallback(BTAccount account, IResponse response, CDRegister register) {
        this.account = account;
        this.response = response;
        this.register = register;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            // Some replies carry the code under error instead of errno. The fallback is used only
            // when errno is missing or empty.
            if (TextUtils.isEmpty(errno)) {
                errno = p.optString("error");
            }
            String message = p.optString("message");

            JSONObject data = p.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            Account a = new Account();
            // Session values come from response headers. OkHttp returns null for an absent header,
            // so the account then holds null for that value.
            a.setSsid(headers.get("vf-Ssid"));
            a.setToken(headers.get("vf-Token"));
            a.setUid(headers.get("vf-Uid"));
            a.setPassword(register.getPassword());
            a.setAccount_status(1);
            a.fromJson(data);

            // the area code is the first space-separated part of the registered phone
            if (!TextUtils.isEmpty(a.getPhone())) {
                a.setArea_code(register.getPhone().split(" ")[0]);
            }

            BTAccount.setAccount(account, a);
            BTAccount.getAccount(account).setLogined(true);

            // The local record is keyed by email when one is present, otherwise by phone, and
            // stamped with the current time.
            boolean hasEmail = !TextUtils.isEmpty(a.getEmail());
            AccountInfo accountInfo = new AccountInfo(hasEmail ? a.getEmail() : a.getPhone(), a.getAccount_status(), System.currentTimeMillis());
            accountInfo.setExtra(a.toLocalJson());

            DBCenter.getInstance().saveAccount(accountInfo);

            // The caller hears of success before the login event is broadcast through
            // LogicUserState.
            response.onResponse(errno, message, a);
            LogicUserState.getInstance().notifyAccountEvent(LogicUserState.EVENT_LOGIN, a);
        } catch (JSONException e) {
            Log.e("BTAccount", "register : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "register : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
