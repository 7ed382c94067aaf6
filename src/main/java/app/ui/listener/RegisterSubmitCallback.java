/*
 * After a successful registration submit, refreshes the account with no callback, shows page 4 and
 * requests the labels for the stored type. The reply to that request fills in the account info
 * through RegisterLabelsCallback, while the page has already switched before it arrives. Failure
 * shows the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class RegisterSubmitCallback implements IResponse<String> {

    public final RegisterInfoActivity activity;

    private final int type;

    public RegisterSubmitCallback(RegisterInfoActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * 提交结果。
     */
    @Override
    public void onResponse(String status, String msg, String data) {
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            BTAccount.getInstance().fetchAccount(null);
            RegisterInfoActivity.accessShowPage(this.activity, 4);
            BTAccount.getInstance().fetchLables(this.type, new RegisterLabelsCallback(this));
        } else {
            XToast.showError(msg);
        }
    }
}
