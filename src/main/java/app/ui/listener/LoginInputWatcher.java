/*
 * Calls LoginActivity.callUpdateLoginState after each edit of a watched field. The two earlier
 * TextWatcher hooks are left empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.ui.activity.LoginActivity;

/**
 * Shared by the phone and password fields: every edit re-evaluates the login button.
 */
public class LoginInputWatcher implements TextWatcher {

    public final LoginActivity activity;

    public LoginInputWatcher(LoginActivity activity) {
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
        // afterTextChanged runs once the edit is applied, so the login state is judged on the new
        // text.
        LoginActivity.callUpdateLoginState(activity);
    }
}
