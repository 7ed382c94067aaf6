/*
 * Click listener built for one reply. It passes the clicked view, its reply bean and the layout's
 * current position to the layout's item click listener.
 */
package app.widget.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;

/**
 * Tap on a reply's avatar, handled like a tap on its row (onReplyClick).
 */
public class HeaderClickListener implements View.OnClickListener {
    private final VerticalCommentLayout layout;
    private final Comment2ndBean comment;

    public HeaderClickListener(VerticalCommentLayout layout, Comment2ndBean comment) {
        this.layout = layout;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // When no item click listener is set on the layout, the tap does nothing.
        if (VerticalCommentLayout.getItemClickListener(layout) != null) {
            VerticalCommentLayout.getItemClickListener(layout).onReplyClick(v, comment, VerticalCommentLayout.readPosition(layout));
        }
    }
}
