/*
 * Receives the account check result for the area code and phone this responder was built with. A
 * successful reply with a null token means the account already exists, and an error is shown. A
 * token means the number is free, so the get-code button is disabled and a verification code is
 * requested, with a send responder chained to this one. A failed reply shows a verify-code error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.RegisterActivity;
import com.tlink.prinerix.R;

/** 在注册页面 检查帐号回调 */
public class RegisterCheckAccountResponse implements IResponse<String> {
    public final RegisterActivity activity;
    public final String areaCode;
    public final String phone;

    public RegisterCheckAccountResponse(RegisterActivity activity, String areaCode, String phone) {
        this.activity = activity;
        this.areaCode = areaCode;
        this.phone = phone;
    }

    // 在注册页面 检查帐号回调，帐号可用时发送验证码
    @Override
    public void onResponse(String code, String message, String token) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (token == null) {
                RegisterActivity.callShowMessage(activity, activity.getString(R.string.str_account_already_exist), true);
            } else {
                // Disabled before sending so repeated taps cannot start another send; the send
                // responder re-enables it on failure.
                activity.mGetPhoneCodeTv.setEnabled(false);
                // The destination joins area code and phone with one space, e.g. "86" and
                // "1234567" give "86 1234567"; the send responder reaches the activity through
                // this object.
                BTAccount.getInstance().sendVerificationCode("", areaCode + " " + phone, "Register", token, new RegisterSendCodeResponse(this));
            }
        } else {
            RegisterActivity.callShowMessage(activity, activity.getString(R.string.str_get_verify_code_failed), true);
        }
    }
}
