package app.main.core.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.ui.activity.RegisterActivity;

/**
 * Shared by the number, code and password fields of the register screen: every edit
 * re-evaluates the create button.
 */
public class RegisterTextWatcher implements TextWatcher {

    public final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity activity) {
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
        RegisterActivity.callRefreshCreateButton(activity);
    }
}
