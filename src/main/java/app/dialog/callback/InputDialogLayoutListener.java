/*
 * Layout listener that dismisses InputTextMsgDialog when the soft keyboard closes. On each layout
 * change it compares the root view height with the visible frame bottom and stores the difference
 * in the dialog's text count.
 */
package app.dialog.callback;

import android.graphics.Rect;
import android.view.View;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;

/**
 * 键盘收起关闭
 */
public class InputDialogLayoutListener implements View.OnLayoutChangeListener {
    public final InputTextMsgDialog dialog;

    public InputDialogLayoutListener(InputTextMsgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect r = new Rect();
        dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // e.g. root height 2000 and visible bottom 1200 gives 800 while the keyboard shows; 0 once
        // it hides.
        int heightDifference = dialog.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
        //当键盘弹起时heightDifference>0，当键盘隐藏时heightDifference<=0；上次记录的值 > 0 且本次已收起时去 dismiss
        if (heightDifference <= 0 && InputTextMsgDialog.getTextCount(dialog) > 0) {
            dialog.dismiss();
        }
        // Saved after the check, so the next layout change compares against this value.
        InputTextMsgDialog.setTextCount(dialog, heightDifference);
    }
}
