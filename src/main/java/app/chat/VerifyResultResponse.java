/*
 * Final step of the real-identity flow: it handles the count fetched after a passed audit. On an
 * "OK" status with a "Success" message, it shows a plain toast and refetches the account with no
 * callback. Otherwise it shows the server message as an error.
 */
package app.chat;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

/**
 * verify result remote response
 */
public class VerifyResultResponse implements IResponse<Integer> {

    public final RealIdentityAuditCallback identityCallback;

    public VerifyResultResponse(RealIdentityAuditCallback identityCallback) {
        this.identityCallback = identityCallback;
    }

    @Override
    public void onResponse(String status, String errorMessage, Integer response) {
        if (TextUtils.equals(status, "OK") && TextUtils.equals(errorMessage, "Success")) {
            XToast.showPlain("\u8ba4\u8bc1\u901a\u8fc7");

            BTAccount.getInstance().fetchAccount(null);
        } else {
            XToast.showError(errorMessage);
        }
    }
}
