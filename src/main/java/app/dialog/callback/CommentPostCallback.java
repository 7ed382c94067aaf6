package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.CommentDialog;
import com.dortavio.prinerix.ui.view.XToast;

/**
 * Result of a new first-level comment: the comment list loads again from the first page.
 */
public class CommentPostCallback implements IResponse<Void> {
    public final CommentDialog dialog;

    public CommentPostCallback(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            dialog.loadComments(CommentDialog.getItemId(dialog), CommentDialog.getItemName(dialog));
        } else {
            XToast.showError(msg);
        }
    }
}
