/*
 * Handles the comment-list reply for CommentDialog. On an "OK"/"Success" reply it replaces the
 * dialog's comment list with the returned page and either advances paging or marks the end. It
 * then toggles the no-result view and refreshes positions. Any other code or message leaves the
 * dialog untouched.
 */
package app.dialog.callback;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;

import java.util.List;

public class CommentListResponse2 implements IResponse<List<Comment1stBean>> {

    public final CommentDialog dialog;

    public CommentListResponse2(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String msg, List<Comment1stBean> data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // A full page means more may follow: with a page size of 10, ten rows advance the page
            // counter, while seven rows or none set the no-more-data flag.
            if (data != null && data.size() > 0) {
                CommentDialog.getComments(dialog).clear();
                CommentDialog.getComments(dialog).addAll(data);
                if (data.size() == CommentDialog.getPageSize(dialog)) {
                    CommentDialog.incrementPage(dialog);
                } else {
                    CommentDialog.setNoMoreData(dialog, true);
                }
            } else {
                CommentDialog.setNoMoreData(dialog, true);
            }
            // Visibility is judged on the list after the update, so an empty reply shows the
            // no-result view.
            CommentDialog.getNoResultView(dialog).setVisibility((CommentDialog.getComments(dialog).size() == 0) ? View.VISIBLE : View.GONE);
            CommentDialog.refreshPositions(dialog);
        }
    }
}
