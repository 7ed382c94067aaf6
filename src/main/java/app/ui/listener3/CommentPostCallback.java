/*
 * Runs after a reply to a first-level comment is posted in DynamicCommentFragment. On success it
 * raises that comment's total count by one, clears its second-level replies and fetches the first
 * page again through CommentReplyResponse. It then sets the fragment's loading flag and refetches
 * the dynamic item, which DynamicCacheCallback applies. A failed post only shows the server
 * message.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;
import com.dortavio.prinerix.ui.view.XToast;

import java.util.List;

public class CommentPostCallback implements IResponse<Void> {

    public final DynamicCommentFragment fragment;
    /**
     * Index into the fragment's first-level comment list, taken when the post began; it must still
     * point at the same comment when the reply arrives.
     */
    public final int position;

    public CommentPostCallback(DynamicCommentFragment fragment, int dataPosition) {
        this.fragment = fragment;
        this.position = dataPosition;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            Comment1stBean comment1stBean = DynamicCommentFragment.getComment1stBeans(fragment).get(position);
            comment1stBean.setTotalCount(comment1stBean.getTotalCount() + 1L);

            List comment2ndBeans = comment1stBean.getComment2ndBeans();
            // The list is emptied in place, and that same instance is handed to
            // CommentReplyResponse together with the comment.
            comment2ndBeans.clear();

            // The fetch starts at page 0 and uses the fragment's page size, so only the first page
            // of replies is requested.
            BTMarket.getInstance().fetchSubComments(comment1stBean.getId(), 0, DynamicCommentFragment.getPageSize(fragment), new CommentReplyResponse(this, comment1stBean, comment2ndBeans));

            DynamicCommentFragment.setLoading(fragment, true);
            BTMarket.getInstance().fetchDaily(DynamicCommentFragment.getItemId(fragment), new DynamicCacheCallback(this));
        } else {
            XToast.showError(msg);
        }
    }

}
