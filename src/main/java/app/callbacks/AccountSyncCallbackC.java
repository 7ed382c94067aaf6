/*
 * Callback for an OkHttp request whose successful replies can carry new session headers. It copies
 * non-empty vf-Token, vf-Ssid and vf-Uid values onto the cached Account before passing the body
 * text to HttpUtils.notifySuccess.
 */
package app.callbacks;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AccountSyncCallbackC implements Callback {
    public final HttpUtils.HttpCallback cb;
    public final String tag;
    public final HttpUtils utils;

    public AccountSyncCallbackC(HttpUtils utils, HttpUtils.HttpCallback cb, String tag) {
        this.utils = utils;
        this.cb = cb;
        this.tag = tag;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        HttpUtils.notifyFailure(utils, cb, e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // isSuccessful is true for 200–299 only; everything else goes to notifyFailure with the
        // status message.
        if (response.isSuccessful()) {
            Account account = BTAccount.getInstance().getAccount();
            if (account != null) {
                // An absent or empty header leaves the matching account field untouched, so a
                // reply with only vf-Ssid updates just the ssid.
                if (!TextUtils.isEmpty(response.header("vf-Token"))) {
                    account.setToken(response.header("vf-Token"));
                }

                if (!TextUtils.isEmpty(response.header("vf-Ssid"))) {
                    account.setSsid(response.header("vf-Ssid"));
                }

                if (!TextUtils.isEmpty(response.header("vf-Uid"))) {
                    account.setUid(response.header("vf-Uid"));
                }
                BTAccount.getInstance().setAccount(account);
            }
            // string() buffers the full body and closes it, so the response needs no explicit
            // close here.
            HttpUtils.notifySuccess(utils, tag, cb, response.headers(), response.body().string());
        } else {
            HttpUtils.notifyFailure(utils, cb, response.message());
            response.close();
        }
    }
}
