/*
 * Click listener that first calls destroyBottle on its PaomianMineDialog and only then dismisses
 * it, so the dialog closes after that call returns.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;

/**
 * 确认销毁并关闭窗口
 */
public class PaomianConfirmListener implements View.OnClickListener {
    private final PaomianMineDialog dialog;

    public PaomianConfirmListener(final PaomianMineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.destroyBottle();
        dialog.dismiss();
    }
}
