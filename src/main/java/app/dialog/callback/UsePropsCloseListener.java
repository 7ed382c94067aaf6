/*
 * Click listener that closes its UsePropsDialog by calling dismiss and changes nothing else in the
 * dialog.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.UsePropsDialog;

/**
 * 关闭道具使用窗口
 */
public class UsePropsCloseListener implements View.OnClickListener {
    private final UsePropsDialog dialog;

    public UsePropsCloseListener(final UsePropsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
