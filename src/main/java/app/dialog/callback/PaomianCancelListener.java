/*
 * Click listener for PaomianMineDialog that only calls dismiss, unlike the confirm listener, which
 * first calls destroyBottle.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;

/**
 * 取消并关闭窗口
 */
public class PaomianCancelListener implements View.OnClickListener {
    private final PaomianMineDialog dialog;

    public PaomianCancelListener(final PaomianMineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
