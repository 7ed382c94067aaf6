/*
 * Receives the second-level replies fetched for one top-level comment. It numbers and flags each
 * reply, appends it to the shared reply list and updates the parent's total. It then has the
 * fragment recompute positions and, 100 ms later, scrolls the list through ScrollToPositionTask,
 * which reaches the CommentPostCallback through the owner field.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

import java.util.List;

public class CommentReplyResponse implements IResponse<List<Comment2ndBean>>
{
    public final CommentPostCallback owner;
    public final Comment1stBean parentBean;
    public final List<Comment2ndBean> replies;

    public CommentReplyResponse(CommentPostCallback owner, Comment1stBean comment, List<Comment2ndBean> replies)
    {
        this.owner = owner;
        this.parentBean = comment;
        this.replies = replies;
    }

    @Override
    public void onResponse(String code, String msg, List<Comment2ndBean> list)
    {
        // Only a reply with code "OK" and message "Success" changes anything. Any other reply is
        // dropped silently, with no refresh and no scroll.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success"))
        {
            if (list != null && list.size() > 0)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    Comment2ndBean bean = list.get(i);
                    // Flag replies addressed to someone other than the comment author or the replier.
                    if (!TextUtils.equals(bean.getReplyUserId(), this.parentBean.getUserId()) &&
                            !TextUtils.equals(bean.getReplyUserId(), bean.getUserId()) &&
                            !TextUtils.equals(bean.getReplyUserId(), "0") &&
                            !TextUtils.isEmpty(bean.getReplyUserId())) {
                        bean.setIsReply(1);
                    }
                    // Each reply's position is its index in this response's list, so the third
                    // returned reply gets 2.
                    bean.setPosition(i);
                    this.replies.add(bean);
                }

                // The total is the size of the whole shared list after appending, so 3 existing
                // plus 4 new replies gives 7.
                this.parentBean.setTotalCount(this.replies.size());
            }

            DynamicCommentFragment.refreshPositions(this.owner.fragment);
            this.owner.fragment.mListRv.postDelayed(new ScrollToPositionTask(this), 100);
        }
    }
}
