/*
 * Click listener that dismisses a PromptWindow shown over MyPostsDialog while MyPostsDialog stays
 * open.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.MyPostsDialog;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

/**
 * 关闭提示窗口
 */
public class MyPostsPromptCloseListener implements View.OnClickListener {
    public final MyPostsDialog dialog;
    /**
     * The prompt closed on each click.
     */
    public final PromptWindow window;

    public MyPostsPromptCloseListener(MyPostsDialog dialog, PromptWindow window) {
        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
