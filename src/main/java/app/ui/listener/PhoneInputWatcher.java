package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;

/**
 * Shared by the number, code and password fields of the reset screen: every edit re-evaluates
 * the next button.
 */
public class PhoneInputWatcher implements TextWatcher {

    public final ForgetPasswordActivity activity;

    public PhoneInputWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        ForgetPasswordActivity.refreshNextButton(activity);
    }
}
