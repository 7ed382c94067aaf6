/*
 * Handles the reply to a user info bind request: on an "OK"/"Success" pair it refetches the
 * account, reporting to a UserInfoRefreshCallback built on this response, otherwise it toasts the
 * server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class UserInfoBindResponse implements IResponse<String> {
    public final UserInfoActivity activity;

    public UserInfoBindResponse(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            BTAccount.getInstance().fetchAccount(new UserInfoRefreshCallback(this));
        } else {
            XToast.show(msg);
        }
    }
}
