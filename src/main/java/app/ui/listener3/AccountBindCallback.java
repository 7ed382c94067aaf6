/*
 * Handles a string-typed server reply. When the code is OK and the message is Success, it asks the
 * shared account singleton to fetch the account again, passing no callback. Otherwise it shows the
 * server message as an error toast.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

import app.ui.listener.AvatarUploadResponse;

public class AccountBindCallback implements IResponse<String> {
    private final AvatarUploadResponse account;

    public AccountBindCallback(AvatarUploadResponse account) {
        this.account = account;
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            BTAccount.getInstance().fetchAccount(null);
        } else {
            XToast.showError(msg);
        }
    }
}
