/*
 * Calls BindAlipayActivity.updateBindButton after each edit of the watched field. The two earlier
 * TextWatcher hooks are left empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.ui.activity.BindAlipayActivity;

/**
 * Re-evaluates the bind button after every edit of the account field.
 */
public class BindAlipayWatcher implements TextWatcher {

    public final BindAlipayActivity activity;

    public BindAlipayWatcher(BindAlipayActivity activity) {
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
        // afterTextChanged runs once the edit is applied, so the button is judged on the new text.
        BindAlipayActivity.updateBindButton(activity);
    }
}
