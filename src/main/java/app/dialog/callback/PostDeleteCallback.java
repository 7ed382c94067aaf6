/*
 * Handles the server reply to a post deletion started by PostDeleteClickListener. It closes the
 * loading dialog, then on success shows a toast and reloads MyPostsDialog's posts; otherwise it
 * shows the server message.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.MyPostsDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/**
 * 删除动态的回调，成功后重新加载
 */
public class PostDeleteCallback implements IResponse<String> {
    public final PostDeleteClickListener deleteClickListener;

    public PostDeleteCallback(PostDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        // The loading dialog shown before the request closes first, on success and failure alike.
        XLoadingDialog.with(MyPostsDialog.getActivity(this.deleteClickListener.dialog)).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            XToast.showSuccess(MyPostsDialog.getActivity(this.deleteClickListener.dialog).getString(R.string.str_delete_succeed));
            // The list is refreshed by loadPosts instead of removing the post locally.
            this.deleteClickListener.dialog.loadPosts();
        } else {
            XToast.showError(message);
        }
    }
}
