/*
 * Reports a click on one reply row to the layout's item click listener as a reply click. It passes
 * the clicked view, the reply given at construction, and the position read from the layout at
 * click time. Without a listener the click is ignored.
 */
package app.widget.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;

public class CommentItemClickListener implements View.OnClickListener {
    private final VerticalCommentLayout layout;
    private final Comment2ndBean comment;

    public CommentItemClickListener(VerticalCommentLayout layout, Comment2ndBean comment) {
        this.layout = layout;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (VerticalCommentLayout.getItemClickListener(layout) != null) {
            VerticalCommentLayout.getItemClickListener(layout).onReplyClick(v, comment, VerticalCommentLayout.readPosition(layout));
        }
    }
}
