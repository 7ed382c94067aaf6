/*
 * Click handler that dismisses the SVideoMenuDialog given to its constructor, whatever view it is
 * attached to.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.SVideoMenuDialog;

/**
 * 关闭菜单窗口
 */
public class SVideoMenuCloseListener implements View.OnClickListener {
    /**
     * The dialog closed on each click.
     */
    public final SVideoMenuDialog dialog;

    public SVideoMenuCloseListener(SVideoMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
