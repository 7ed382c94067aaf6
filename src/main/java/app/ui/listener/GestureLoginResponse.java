/*
 * Handles the reply to a gesture password login. The gesture view is re-enabled whatever the
 * outcome, so the user can draw again after an error. On success, a null account sends the user to
 * the profile form with a prompt and closes this screen. Otherwise the account is fetched through
 * BTAccount, with a LoginResponse built around this object. Failures show the server message.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.GestureLoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * GestureLoginActivity 中的手势密码登录成功处理
 */
public class GestureLoginResponse implements IResponse<Account> {
    public final GestureLoginActivity activity;

    public GestureLoginResponse(GestureLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String message, Account account) {
        activity.mGestureLpv.setEnabled(true);
        if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
            if (account == null) {
                // 没有账号资料时跳转到资料填写页
                Intent intent = new Intent(activity, RegisterInfoActivity.class);
                activity.startActivity(intent);
                XToast.showSuccess(this.activity.getString(R.string.str_please_fill_basic_info));
                this.activity.finish();
                return;
            }
            BTAccount.getInstance().fetchAccount(new LoginResponse(this));
        } else {
            XToast.showError(message);
        }
    }
}
