package app.widget.listener;

import android.view.View;

import com.dortavio.prinerix.ui.view.TextMovementMethods;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;

/**
 * Tap on a reply's text: a tap on the name span is the span's own; any other tap counts as a tap
 * on the row.
 */
public class ReplyTextClickListener implements View.OnClickListener {
    private final VerticalCommentLayout layout;
    private final TextMovementMethods movementMethod;
    private final View row;

    public ReplyTextClickListener(VerticalCommentLayout layout, TextMovementMethods movementMethod, View row) {
        this.layout = layout;
        this.movementMethod = movementMethod;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        if (movementMethod != null && movementMethod.isSpanClicked()) {
            return;
        }
        if (row != null) {
            row.performClick();
        }
    }
}
