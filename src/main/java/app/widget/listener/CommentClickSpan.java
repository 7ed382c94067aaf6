/*
 * A clickable text span bound to a comment layout. Its click handler has an empty body, so tapping
 * the span runs no code here.
 */
package app.widget.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.ui.view.TextClickSpans;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;

public class CommentClickSpan extends TextClickSpans {
    private final VerticalCommentLayout layout;

    public CommentClickSpan(VerticalCommentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
