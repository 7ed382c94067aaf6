/*
 * Click handler that dismisses the AppraiseDialog given to its constructor, whatever view it is
 * attached to.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.AppraiseDialog;

/**
 * 关闭评价窗口
 */
public class AppraiseDialogCloseListener implements View.OnClickListener {
    /**
     * The dialog closed on each click.
     */
    public final AppraiseDialog dialog;

    public AppraiseDialogCloseListener(AppraiseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
