/*
 * Confirms deletion of one post from a PromptWindow. It closes the prompt, shows a loading dialog
 * over MyPostsDialog's activity and sends the post id to BTSweet.fetchStatus; PostDeleteCallback
 * then closes the loading dialog and reloads.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.dialog.MyPostsDialog;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * 请求删除动态
 */
public class PostDeleteClickListener implements View.OnClickListener {
    public final MyPostsDialog dialog;
    public final PromptWindow window;
    public final Post post;

    public PostDeleteClickListener(MyPostsDialog dialog, PromptWindow window, Post post) {
        this.dialog = dialog;
        this.window = window;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // The prompt closes before the loading dialog appears and the request goes out.
        window.dismiss();
        XLoadingDialog.with(MyPostsDialog.getActivity(this.dialog)).show();
        BTSweet.getInstance().fetchStatus(post.getPost_id(), new PostDeleteCallback(this));
    }
}
