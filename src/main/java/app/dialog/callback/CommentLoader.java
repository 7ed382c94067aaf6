package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;
import com.dortavio.prinerix.ui.view.XToast;

import java.util.List;

/**
 * Result of a reply under first-level comment position: its reply count goes up by one and its
 * replies are fetched again from the start.
 */
public class CommentLoader implements IResponse<Void> {
    public final CommentDialog dialog;
    public final int position;

    public CommentLoader(CommentDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // position must still index the first-level list when the reply comes back.
            Comment1stBean comment = CommentDialog.getComments(dialog).get(position);
            comment.setTotalCount(comment.getTotalCount() + 1L);
            List list = comment.getComment2ndBeans();
            // Cleared in place, so the fetch from 0 refills the list the bean holds.
            list.clear();
            BTMarket.getInstance().fetchCommentReplies(comment.getId(), 0, CommentDialog.getPageSize(dialog), new CommentReplyResponse2(this, comment, list));
        } else {
            XToast.showError(msg);
        }
    }
}
