/*
 * Text watcher for InputTextMsgDialog's input that rewrites the dialog's counter view after every
 * edit; the before-change and on-change hooks are left empty.
 */
package app.dialog.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;

/**
 * Shows the typed length against the limit, e.g. "12/140".
 */
public class InputTextWatcher implements TextWatcher {
    public final InputTextMsgDialog dialog;

    public InputTextWatcher(InputTextMsgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the edit lands, so the length counts the new text; clearing the field shows 0
        // over the limit.
        dialog.counterView.setText(s.length() + "/" + InputTextMsgDialog.getMaxLength(dialog));
    }
}
