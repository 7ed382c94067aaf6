/*
 * Close button handler for InputTextMsgDialog that hides the soft keyboard, then dismisses the
 * dialog.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;

/**
 * 收起键盘并关闭窗口
 */
public class InputDialogCloseListener implements View.OnClickListener {
    public final InputTextMsgDialog dialog;

    public InputDialogCloseListener(InputTextMsgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Hiding uses the edit text's window token, so it runs before dismiss.
        InputTextMsgDialog.getInputMethodManager(dialog).hideSoftInputFromWindow(InputTextMsgDialog.getEditText(dialog).getWindowToken(), 0);
        dialog.dismiss();
    }
}
