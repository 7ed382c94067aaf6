/*
 * Handles the reply to sending a password-reset verification code. On success it shows the
 * message, toasts a confirmation, disables the get-code button and starts a countdown. Otherwise
 * it shows the server message with the flag set to true.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class ForgetPasswordCodeResponse implements IResponse<Void> {

    public final ForgetPasswordVerifyResponse forgetPasswordVerifier;

    public ForgetPasswordCodeResponse(ForgetPasswordVerifyResponse forgetPasswordVerifier) {
        this.forgetPasswordVerifier = forgetPasswordVerifier;
    }

    @Override
    public void onResponse(String code, final String error, Void entity) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(error, "Success")) {
            ForgetPasswordActivity.showMessage(forgetPasswordVerifier.forgetPasswordActivity, error, false);
            XToast.showSuccess(forgetPasswordVerifier.forgetPasswordActivity.getString(R.string.str_verify_code_send));
            forgetPasswordVerifier.forgetPasswordActivity.mGetPhoneCodeTv.setEnabled(false);
            // The countdown runs 60 * 1000 = 60,000 ms with a 1,000 ms tick, about 60 ticks. It is
            // an inner class of the activity, hence the activity-qualified new.
            forgetPasswordVerifier.forgetPasswordActivity.new PhoneCodeCountDown(60 * 1000, 1000).start();
        } else {
            ForgetPasswordActivity.showMessage(forgetPasswordVerifier.forgetPasswordActivity, error, true);
        }
    }
}
