package app.widget.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;

/**
 * Tap on a reply's like area, reported through onLikeClick. The position is read at click time.
 */
public class LikeClickListener implements View.OnClickListener {
    private final VerticalCommentLayout layout;
    private final Comment2ndBean comment;

    public LikeClickListener(VerticalCommentLayout layout, Comment2ndBean comment) {
        this.layout = layout;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (VerticalCommentLayout.getItemClickListener(layout) != null) {
            VerticalCommentLayout.getItemClickListener(layout).onLikeClick(v, comment, VerticalCommentLayout.readPosition(layout));
        }
    }
}
