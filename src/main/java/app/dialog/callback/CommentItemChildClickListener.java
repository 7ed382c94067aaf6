/*
 * Handles taps on child views inside a CommentDialog list row and picks an action by the tapped
 * view's id. A like tap is handled locally on the row's Comment1stBean. The other two ids hand the
 * row position to static CommentDialog helpers.
 */
package app.dialog.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;
import com.tlink.prinerix.R;

public class CommentItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CommentDialog dialog;
    public CommentItemChildClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read by position from the adapter's own data, so position must lie within
        // that list.
        Comment1stBean comment = CommentDialog.getAdapter(dialog).getData().get(position);
        if (comment == null) return;
        if (view.getId() == R.id.ll_like) {
            // The count is changed before the flag because it reads the old flag: isLike 0 adds
            // one and sets 1, and isLike 1 subtracts one and sets 0.
            comment.setLikeCount(comment.getLikeCount() + (comment.getIsLike() == 0 ? 1 : -1));
            comment.setIsLike(comment.getIsLike() == 0 ? 1 : 0);
            CommentDialog.getComments(dialog).set(position, comment);
            CommentDialog.getAdapter(dialog).notifyItemChanged(comment.getPosition());
        } else if (view.getId() == R.id.tv_delete) {
            CommentDialog.requestLikeComment(dialog, false, null, position);
        } else if (view.getId() == R.id.rl_group) {
            // The row's parent view becomes the anchor passed to the input dialog.
            CommentDialog.requestInputDialog(dialog, (View) view.getParent(), false, null, position);
        }
    }
}
