/*
 * Click listener that dismisses InputTextMsgDialog unless the clicked view has id
 * rl_inputdlg_view.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.tlink.prinerix.R;

/**
 * 根据外部的点击行为来决定是否关闭
 */
public class InputDialogOutsideClickListener implements View.OnClickListener {
    public final InputTextMsgDialog dialog;

    public InputDialogOutsideClickListener(InputTextMsgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks on that view keep the dialog open; any other view with this listener closes it.
        if (v.getId() != R.id.rl_inputdlg_view) {
            dialog.dismiss();
        }
    }
}
