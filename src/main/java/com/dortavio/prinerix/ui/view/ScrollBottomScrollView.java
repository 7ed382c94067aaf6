/*
 * After every scroll step, onScrollChanged compares the bottom of the visible area with the bottom
 * of the last child and calls the listener once that point is reached; without a listener or a
 * child nothing happens.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports when it is scrolled to the end of its content.
 */
public class ScrollBottomScrollView extends ScrollView {

    public interface OnScrollBottomListener {
        void onScrollBottom();
    }

    public OnScrollBottomListener onScrollBottomListener;

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        this.onScrollBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollBottomListener == null || getChildCount() == 0) {
            return;
        }
        View content = getChildAt(getChildCount() - 1);
        // The scroll offset plus the height, less the bottom padding, is the lowest visible
        // content pixel. E.g. t 1200, height 800 and padding 0 against a child ending at 2000
        // fires, and each further scroll event at the end fires again.
        if (t + getHeight() - getPaddingBottom() >= content.getBottom()) {
            onScrollBottomListener.onScrollBottom();
        }
    }
}
