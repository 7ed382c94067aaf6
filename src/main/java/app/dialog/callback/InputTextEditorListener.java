/*
 * Handles the keyboard action of the text input dialog. Action ids 66 and 6 check the text and
 * close the dialog, id 4 dismisses it at once, and every other id returns false so default
 * handling continues.
 */
package app.dialog.callback;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.tlink.prinerix.R;

public class InputTextEditorListener implements TextView.OnEditorActionListener
{
    public final InputTextMsgDialog dialog;
    public InputTextEditorListener(InputTextMsgDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (actionId) {
            case 66:
            case 6:
            {
                // The limit check uses the raw, untrimmed length. With a maximum of 10, an
                // 11-character entry shows the limit toast and leaves the dialog open.
                if(InputTextMsgDialog.getEditText(dialog).getText().length() > InputTextMsgDialog.getMaxLength(dialog))
                {
                    Toast.makeText(InputTextMsgDialog.getDialogContext(dialog),
                            InputTextMsgDialog.getDialogContext(dialog).getResources().getString(R.string.str_exceed_max_limit), 1).show();
                    return true;
                }

                // Both branches end by returning true, so the action counts as handled whether the
                // dialog closes or the empty-text prompt appears.
                if (InputTextMsgDialog.getEditText(dialog).getText().length() > 0)
                {
                    InputTextMsgDialog.getInputMethodManager(dialog).hideSoftInputFromWindow(InputTextMsgDialog.getEditText(dialog).getWindowToken(), 0);
                    dialog.dismiss();
                }
                else
                {
                    Toast.makeText(InputTextMsgDialog.getDialogContext(dialog), R.string.str_please_input_text, Toast.LENGTH_LONG).show();
                }
                return true;
            }
            // There is no break here, so after dismissing, control leaves the switch and the
            // method returns false.
            case 4:
                dialog.dismiss();
        }
        return false;
    }
}
