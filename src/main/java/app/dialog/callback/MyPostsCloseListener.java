/*
 * Click handler that dismisses the MyPostsDialog given to its constructor, whatever view it is
 * attached to.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.MyPostsDialog;

/**
 * 关闭个人发布窗口
 */
public class MyPostsCloseListener implements View.OnClickListener {
    /**
     * The dialog closed on each click.
     */
    public final MyPostsDialog dialog;

    public MyPostsCloseListener(MyPostsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
