/*
 * First step of the forgot-password flow. It receives a verification value for the account, and on
 * success sends a reset code to the phone number. The reply goes to a chained
 * ForgetPasswordCodeResponse, which reaches the activity through this object. A successful reply
 * with a null value shows account-not-exist, and any other failure shows get-code-failed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;
import com.tlink.prinerix.R;

public class ForgetPasswordVerifyResponse implements IResponse<String> {

    public final ForgetPasswordActivity forgetPasswordActivity;
    public final String countryCode;
    public final String phoneNumber;

    public ForgetPasswordVerifyResponse(ForgetPasswordActivity forgetPasswordActivity, String countryCode, String phoneNumber) {
        this.forgetPasswordActivity = forgetPasswordActivity;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResponse(String code, final String error, String verifyCode) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(error, "Success")) {
            if (verifyCode != null) {
                // The phone target is countryCode and phoneNumber joined by one space, and the
                // purpose string is "Resetpassword".
                BTAccount.getInstance().sendVerificationCode("", countryCode + " " + phoneNumber, "Resetpassword", verifyCode, new ForgetPasswordCodeResponse(this));
            } else {
                ForgetPasswordActivity.showMessage(forgetPasswordActivity, forgetPasswordActivity.getString(R.string.str_account_not_exist), true);
            }
        } else {
            ForgetPasswordActivity.showMessage(forgetPasswordActivity, forgetPasswordActivity.getString(R.string.str_get_verify_code_failed), true);
        }
    }
}
