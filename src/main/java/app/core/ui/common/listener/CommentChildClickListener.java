package app.core.ui.common.listener;

import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

import app.ui.listener3.CommentItemClickListener;

/**
 * Child clicks (like, delete, reply) of a first-level comment in DynamicCommentFragment, under the
 * name the fragment imports; the handling is CommentItemClickListener's. The fragment cannot name
 * that class directly, since it inherits a member type of the same simple name from
 * VerticalCommentLayout.
 */
public class CommentChildClickListener extends CommentItemClickListener {

    public CommentChildClickListener(DynamicCommentFragment fragment) {
        super(fragment);
    }
}
