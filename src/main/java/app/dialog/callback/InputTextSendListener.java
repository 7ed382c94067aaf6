/*
 * Sends the input dialog's text on click. Trimmed text within the limit goes to the dialog's send
 * listener, after which the keyboard is hidden, the field is cleared and the dialog is dismissed.
 */
package app.dialog.callback;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.tlink.prinerix.R;

public class InputTextSendListener implements View.OnClickListener
{
    public final InputTextMsgDialog dialog;

    public InputTextSendListener(InputTextMsgDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view)
    {
        String msg = InputTextMsgDialog.getEditText(dialog).getText().toString().trim();

        // The check runs after trimming, so surrounding spaces don't count: with limit 20, "
        // hello  " has length 5 and passes. An over-limit entry gets a toast with the limit
        // appended, and the early return keeps its text in the field.
        if (msg.length() > InputTextMsgDialog.getMaxLength(dialog))
        {
            Toast.makeText(InputTextMsgDialog.getDialogContext(dialog), InputTextMsgDialog.getDialogContext(dialog).getResources().getString(R.string.str_exceed_max_limit) + InputTextMsgDialog.getMaxLength(dialog), 1).show();
            return;
        }
        if (!TextUtils.isEmpty(msg))
        {
            // onTextSend runs before the field is cleared, so it receives the full message.
            InputTextMsgDialog.getSendListener(dialog).onTextSend(msg);
            InputTextMsgDialog.getInputMethodManager(dialog).showSoftInput(InputTextMsgDialog.getEditText(dialog), InputMethodManager.SHOW_FORCED);
            InputTextMsgDialog.getInputMethodManager(dialog).hideSoftInputFromWindow(InputTextMsgDialog.getEditText(dialog).getWindowToken(), 0);
            InputTextMsgDialog.getEditText(dialog).setText("");
            dialog.dismiss();
        } else
        {
            Toast.makeText(InputTextMsgDialog.getDialogContext(dialog), R.string.str_please_input_text, Toast.LENGTH_LONG).show();
        }
        // Runs after both the sent branch and the empty branch, clearing the field once more.
        InputTextMsgDialog.getEditText(dialog).setText(null);
    }
}
