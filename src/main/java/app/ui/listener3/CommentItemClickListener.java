/*
 * Handles taps on child views inside a top-level comment row. Depending on the tapped view's id,
 * it toggles the like state in place, asks the fragment to delete the comment, or opens the reply
 * dialog. The row's bean is read from the fragment's adapter at the given position, not from the
 * adapter argument.
 */
package app.ui.listener3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;
import com.tlink.prinerix.R;

public class CommentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener
{
    public final DynamicCommentFragment fragment;

    public CommentItemClickListener(DynamicCommentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        Comment1stBean bean = DynamicCommentFragment.getAdapter(this.fragment).getData().get(position);
        // If the adapter holds null at this position, the tap does nothing.
        if (bean == null)
        {
            return;
        }

        if (view.getId() == R.id.ll_like)
        {
            // The count is updated before the flag flips, because the delta is read from the old
            // flag. With 7 likes and isLike 0 the row becomes 8 and 1; with 8 likes and isLike 1
            // it becomes 7 and 0.
            bean.setLikeCount(bean.getLikeCount() + (bean.getIsLike() == 0 ? 1 : -1));
            bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
            DynamicCommentFragment.getComment1stBeans(this.fragment).set(position, bean);
            DynamicCommentFragment.getAdapter(this.fragment).notifyItemChanged(bean.getPosition());
        }
        else if (view.getId() == R.id.tv_delete)
        {
            DynamicCommentFragment.deleteComment(this.fragment, false, null, position);

        }
        else if (view.getId() == R.id.rl_group)
        {
            // The dialog receives the row's parent view rather than the tapped group view.
            this.fragment.openReplyDialog((View) view.getParent(), false, null, position);
        }
    }
}
