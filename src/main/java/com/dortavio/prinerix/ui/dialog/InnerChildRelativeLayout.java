/*
 * RelativeLayout that, after the normal layout pass, moves each child that is not GONE back inside
 * its own bounds; GuideHelper uses it as the overlay, so tips placed by margins near an edge stay
 * on screen.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class InnerChildRelativeLayout extends RelativeLayout {
    public InnerChildRelativeLayout(Context context) {
        super(context);
    }

    public InnerChildRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerChildRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // 将超出边界的子View移回可见区域
            int offsetX = 0, offsetY = 0;
            // Left overflow takes precedence over right, so a child wider than the parent is
            // pinned at 0 and still overflows on the right; example: width 1080 and a child at
            // 1000..1200 give offsetX -120, moving it to 880..1080.
            if (child.getLeft() < 0) {
                offsetX = -child.getLeft();
            } else if (child.getRight() > width) {
                offsetX = width - child.getRight();
            }
            if (child.getTop() < 0) {
                offsetY = -child.getTop();
            } else if (child.getBottom() > height) {
                offsetY = height - child.getBottom();
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int ww, hh;
            // A positive explicit size in the layout params wins over the measured size;
            // WRAP_CONTENT and MATCH_PARENT are negative and fall back to the measured value.
            ww = params.width > 0 ? params.width : child.getMeasuredWidth();
            hh = params.height > 0 ? params.height : child.getMeasuredHeight();

            child.layout(child.getLeft() + offsetX, child.getTop() + offsetY, child.getLeft() + ww + offsetX, child.getTop() + hh + offsetY);
        }
    }
}
