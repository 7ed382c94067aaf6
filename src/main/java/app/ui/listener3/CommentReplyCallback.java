/*
 * Appends a page of second-level replies to a shared reply list, but only when the server code is
 * OK and the message is Success. Each item gets a running position, and some are marked as replies
 * to a third user. After appending, it asks the fragment to refresh positions. A failed reply
 * returns early, without touching the list or refreshing.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

import java.util.List;

public class CommentReplyCallback implements IResponse<List<Comment2ndBean>> {
    private final DynamicCommentFragment fragment;
    private final Comment1stBean comment;
    private final int startPosition;
    private final List replies;

    public CommentReplyCallback(DynamicCommentFragment fragment, Comment1stBean comment, int startPosition, List replies) {
        this.fragment = fragment;
        this.comment = comment;
        this.startPosition = startPosition;
        this.replies = replies;
    }

    @Override
    public void onResponse(String code, String msg, List<Comment2ndBean> data) {
        if (!TextUtils.equals(code, "OK") || !TextUtils.equals(msg, "Success")) {
            return;
        }
        if (data != null && data.size() > 0) {
            for (int j = 0; j < data.size(); j++) {
                Comment2ndBean item = data.get(j);
                // isReply becomes 1 only when the replied-to user id is non-empty, is not "0", and
                // matches neither the top-level comment's author nor the reply's own author.
                if (!TextUtils.equals(item.getReplyUserId(), comment.getUserId()) &&
                        !TextUtils.equals(item.getReplyUserId(), item.getUserId()) &&
                        !TextUtils.equals(item.getReplyUserId(), "0") &&
                        !TextUtils.isEmpty(item.getReplyUserId())) {
                    item.setIsReply(1);
                }
                // Positions continue from startPosition. For example, with startPosition 4 and
                // three items, the items get 4, 5 and 6.
                item.setPosition(startPosition + j);
                replies.add(item);
            }
        }
        DynamicCommentFragment.refreshPositions(fragment);
    }
}
