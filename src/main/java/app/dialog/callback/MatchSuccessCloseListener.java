/*
 * Click handler that dismisses the SCMatchSuccessDialog given to its constructor, whatever view it
 * is attached to.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;

/**
 * 关闭提示窗口
 */
public class MatchSuccessCloseListener implements View.OnClickListener {
    /**
     * The dialog closed on each click.
     */
    public final SCMatchSuccessDialog dialog;

    public MatchSuccessCloseListener(SCMatchSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
