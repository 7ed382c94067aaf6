/*
 * Handles the reply to a verification code send, reaching the register activity through the
 * account check responder that issued it. On an exact OK/Success reply it shows the message,
 * toasts that the code was sent and starts the activity's countdown. Otherwise it shows the error
 * and re-enables the get-code button.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.RegisterActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/** 在注册页面 发送验证码回调 */
public class RegisterSendCodeResponse implements IResponse<Void> {
    public final RegisterCheckAccountResponse parent;

    public RegisterSendCodeResponse(RegisterCheckAccountResponse checkAccountResponse) {
        parent = checkAccountResponse;
    }

    // 在注册页面 发送验证码回调
    @Override
    public void onResponse(String code, String message, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            RegisterActivity.callShowMessage(parent.activity, message, false);
            XToast.success(parent.activity.getString(R.string.str_verify_code_send));
            //启动60秒倒计时
            parent.activity.new PhoneCodeTimer(60000L, 1000L).start();
        } else {
            RegisterActivity.callShowMessage(parent.activity, message, true);
            parent.activity.mGetPhoneCodeTv.setEnabled(true);
        }
    }
}
