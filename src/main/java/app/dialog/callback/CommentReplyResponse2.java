/*
 * Handles one page of second-level replies for a Comment1stBean. Each child is flagged, numbered
 * and appended to the caller's list. The dialog then refreshes positions and, after a delay,
 * scrolls back to the loader's position.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;

import java.util.List;

public class CommentReplyResponse2 implements IResponse<List<Comment2ndBean>> {

    public final CommentLoader loader;
    public final Comment1stBean comment;
    public final List list;

    public CommentReplyResponse2(CommentLoader loader, Comment1stBean comment, List list) {
        this.loader = loader;
        this.comment = comment;
        this.list = list;
    }

    @Override
    public void onResponse(String code, String msg, List<Comment2ndBean> data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    Comment2ndBean child = data.get(i);
                    // A child is marked as a reply only when its reply user id is non-empty and
                    // not "0", and differs from both the parent's author and the child's own
                    // author. For example, a parent by "5" and a child by "7" replying to "9"
                    // gives isReply 1.
                    if (!TextUtils.equals(child.getReplyUserId(), comment.getUserId()) && !TextUtils.equals(child.getReplyUserId(), child.getUserId()) && !TextUtils.equals(child.getReplyUserId(), "0") && !TextUtils.isEmpty(child.getReplyUserId())) {
                        child.setIsReply(1);
                    }
                    // The position is the index within this batch and starts at 0 for every
                    // response.
                    child.setPosition(i);
                    list.add(child);
                }
                // The total counts the whole list, including entries it held before this batch.
                comment.setTotalCount(list.size());
            }
            // The refresh and the delayed scroll run after any successful reply, even one with no
            // rows.
            CommentDialog.refreshPositions(loader.dialog);
            CommentDialog.getRecyclerView(loader.dialog).postDelayed(new CommentScrollRunnable(this), 100);
        }
    }

}
