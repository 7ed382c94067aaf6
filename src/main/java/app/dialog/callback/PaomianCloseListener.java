/*
 * Click listener that calls dismiss on its PaomianMineDialog, behaving the same as that dialog's
 * cancel listener.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;

/**
 * 关闭窗口
 */
public class PaomianCloseListener implements View.OnClickListener {
    private final PaomianMineDialog dialog;

    public PaomianCloseListener(final PaomianMineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
