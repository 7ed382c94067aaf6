/*
 * Reports a click on the whole comment layout to its item click listener, with the position read
 * at click time. Without a listener the click is ignored.
 */
package app.widget.listener;

import android.view.View;

import com.dortavio.prinerix.ui.view.VerticalCommentLayout;

public class CommentLayoutClickListener implements View.OnClickListener {
    private final VerticalCommentLayout layout;

    public CommentLayoutClickListener(VerticalCommentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (VerticalCommentLayout.getItemClickListener(layout) != null) {
            VerticalCommentLayout.getItemClickListener(layout).onItemClick(v,VerticalCommentLayout.readPosition(layout));
        }
    }
}
