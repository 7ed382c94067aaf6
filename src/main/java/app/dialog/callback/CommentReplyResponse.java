/*
 * Handles a batch of second-level replies under one top-level comment in CommentDialog: each reply
 * is flagged, given a position and appended to the caller's list, then the dialog recomputes
 * positions.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;

import java.util.List;

public class CommentReplyResponse implements IResponse<List<Comment2ndBean>> {
    private final CommentDialog dialog;
    private final Comment1stBean bean;
    /**
     * Position given to the first reply of this batch; later replies take consecutive values.
     */
    private final int position;
    /**
     * Raw list supplied by the caller that the replies are appended to.
     */
    private final List list;

    public CommentReplyResponse(final CommentDialog dialog, final Comment1stBean bean, final int position, final List list) {
        this.dialog = dialog;
        this.bean = bean;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onResponse(String result, String message, List<Comment2ndBean> data) {
        if (TextUtils.equals(result, "OK") && TextUtils.equals(message, "Success")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    Comment2ndBean tmp = data.get(i);
                    // A reply is flagged only when replyUserId is non-empty, not "0", not its own
                    // author and not the top comment's author, e.g. top by A, reply by B to C is
                    // flagged, reply by B to A is not.
                    if (!TextUtils.equals(tmp.getReplyUserId(), bean.getUserId())
                            && !TextUtils.equals(tmp.getReplyUserId(), tmp.getUserId())
                            && !TextUtils.equals(tmp.getReplyUserId(), "0")
                            && !TextUtils.isEmpty(tmp.getReplyUserId())) {
                        tmp.setIsReply(1);
                    }
                    // With position 5 and three replies, they get 5, 6 and 7.
                    tmp.setPosition(position + i);
                    list.add(tmp);
                }
            }
            // Positions are refreshed on every OK reply, even when no replies arrived.
            CommentDialog.refreshPositions(dialog);
        }
    }
}
