/*
 * Handles the login response. On an OK code with a Success message, it routes to registration when
 * no account comes back. If the account has a sex set, it goes to the main screen; otherwise it
 * goes to registration with a page extra. Any other response shows the message as an error on the
 * login screen, and each success branch finishes the login activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class LoginResultCallback implements IResponse<Account> {

    public final LoginResponseCallback holder;

    public LoginResultCallback(LoginResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String code, String message, Account account) {
        // Both the code and the message must match, so an OK code with any other message takes the
        // error path.
        if (TextUtils.equals(code, "OK")  && TextUtils.equals(message, "Success")) {
            if (account == null) {
                Intent intent = new Intent(this.holder.activity, RegisterInfoActivity.class);
                this.holder.activity.startActivity(intent);
                this.holder.activity.finish();
            } else {
                //填写过基本信息, 直接进去主界面
                if (account.getSex() != 0) {
                    // When the app is in the foreground, its current top activity is finished
                    // before the main screen starts.
                    if (BaseApplication.getInstance().isInForeground()) {
                        BaseApplication.getTopActivity().finish();
                    }
                    this.holder.activity.startActivity(new Intent(this.holder.activity, MainActivity.class));
                    XToast.showSuccess(this.holder.activity.getString(R.string.str_login_success));
                    this.holder.activity.finish();
                } else {
                    //可能我们已经注册了，但是没有填写基本信息，这里跳转到基本信息注册页面
                    Intent intent = new Intent(this.holder.activity, RegisterInfoActivity.class);
                    // Unlike the null-account path, this one passes page 1 to the registration
                    // screen.
                    intent.putExtra("page", 1);
                    this.holder.activity.startActivity(intent);
                    XToast.showSuccess(this.holder.activity.getString(R.string.str_please_fill_basic_info));
                    this.holder.activity.finish();
                }
            }
        } else {
            LoginActivity.callShowError(this.holder.activity, message, true);
        }
    }

}
