package com.dortavio.prinerix.ui.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that remembers whether the last tap hit a clickable span, so the text's own click
 * handler can leave span taps alone and pass other taps on to its row.
 */
public class TextMovementMethods extends LinkMovementMethod {

    public boolean spanClicked = false;

    public boolean isSpanClicked() {
        return spanClicked;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            ClickableSpan[] spans = new ClickableSpan[0];
            if (widget.getLayout() != null) {
                int line = widget.getLayout().getLineForVertical(y);
                int offset = widget.getLayout().getOffsetForHorizontal(line, x);
                spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            }
            if (action == MotionEvent.ACTION_DOWN) {
                spanClicked = spans.length > 0;
            }
            if (spans.length == 0) {
                Selection.removeSelection(buffer);
                // Not consumed, so the TextView's own click listener still runs.
                return false;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
