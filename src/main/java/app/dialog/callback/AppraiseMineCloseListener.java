/*
 * Click handler that dismisses the AppraiseMineDialog given to its constructor, whatever view it
 * is attached to.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.AppraiseMineDialog;

/**
 * 关闭评价窗口
 */
public class AppraiseMineCloseListener implements View.OnClickListener {
    /**
     * The dialog closed on each click.
     */
    public final AppraiseMineDialog dialog;

    public AppraiseMineCloseListener(AppraiseMineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
