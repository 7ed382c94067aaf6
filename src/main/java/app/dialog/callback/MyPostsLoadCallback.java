/*
 * Receives the user's posts for MyPostsDialog, replaces the dialog's post list, refreshes its
 * adapter, and dismisses the dialog when the list ends up empty.
 */
package app.dialog.callback;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.dialog.MyPostsDialog;

import java.util.List;

/**
 * 加载个人发布的回调，没有发布时关闭窗口
 */
public class MyPostsLoadCallback implements IResponse<List<Post>> {
    public final MyPostsDialog dialog;

    public MyPostsLoadCallback(MyPostsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String message, List<Post> data) {
        // A null result leaves the previous list and adapter untouched.
        if (data != null) {
            MyPostsDialog.getPosts(dialog).clear();
            MyPostsDialog.getPosts(dialog).addAll(data);
            MyPostsDialog.getAdapter(dialog).setData(MyPostsDialog.getPosts(dialog));
            MyPostsDialog.getAdapter(dialog).notifyDataSetChanged();
        }
        // Checked after the update, so an empty result, or a null one when nothing was loaded
        // before, closes the dialog.
        if (MyPostsDialog.getPosts(dialog).size() == 0) {
            dialog.dismiss();
        }
    }
}
