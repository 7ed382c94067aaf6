/*
 * Applies the outcome of a comment removal to CommentDialog's list once the server answers. Only
 * code "OK" with message "Success" changes the list; any other answer shows msg as an error toast.
 * The constructor fixes the first-level index and, for a reply, the child bean to drop.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;
import com.dortavio.prinerix.ui.view.XToast;

/**
 * Result of deleting a comment (the dialog's likeComment): a reply leaves its first-level comment,
 * a first-level comment leaves the list; positions are then reassigned.
 */
public class CommentLikeCallback implements IResponse<Void> {
    public final CommentDialog dialog;
    public final boolean isChild;
    public final int position;
    public final Comment2ndBean child;

    public CommentLikeCallback(CommentDialog dialog, boolean isChild, int position, Comment2ndBean child) {
        this.dialog = dialog;
        this.isChild = isChild;
        this.position = position;
        this.child = child;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // The list may have changed while the request was pending, so an index outside it is
            // ignored instead of throwing.
            if (position < 0 || position >= CommentDialog.getComments(dialog).size()) return;
            if (isChild) {
                Comment1stBean comment = CommentDialog.getComments(dialog).get(position);
                if (comment.getComment2ndBeans() != null && comment.getComment2ndBeans().remove(child)) {
                    // The count drops only when a child was actually removed, and never below
                    // zero: a count of 0 stays 0.
                    comment.setTotalCount(Math.max(comment.getTotalCount() - 1L, 0L));
                }
            } else {
                CommentDialog.getComments(dialog).remove(position);
            }
            CommentDialog.refreshPositions(dialog);
        } else {
            XToast.showError(msg);
        }
    }
}
