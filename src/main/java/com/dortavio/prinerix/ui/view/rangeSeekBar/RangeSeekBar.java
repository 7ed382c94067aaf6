/*
 * Draws a grey track, a coloured segment between the two thumbs, and the thumbs themselves, and
 * lets a drag move whichever thumb was nearest at touch-down. Values map linearly between min and
 * max along the track, dragged values round to whole numbers, and the left thumb is kept at or
 * below the right one. onDraw stores each thumb's centre, which onTouchEvent then reads to choose
 * a thumb. The chosen thumb stays in touching from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
 */
package com.dortavio.prinerix.ui.view.rangeSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Two-thumb slider for a range between min and max (ages: 18 to 100). Each thumb shows its value
 * above it; the thumbs can meet but not pass each other.
 */
public class RangeSeekBar extends View {

    public float min = 18f;
    public float max = 100f;
    public SeekBar leftSeekBar;
    public SeekBar rightSeekBar;
    /**
     * Thumb being dragged; null when no drag is in progress, and then moveTouching does nothing.
     */
    public SeekBar touching;
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float density;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        leftSeekBar = new SeekBar(this, 12 * density);
        rightSeekBar = new SeekBar(this, 12 * density);
        leftSeekBar.setProgress(min);
        rightSeekBar.setProgress(max);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#FF5B8D"));
        rangePaint.setStrokeWidth(3 * density);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    /**
     * Puts the thumbs on these values, kept inside min..max and in order.
     */
    public void setProgress(float left, float right) {
        // Arguments in either order are sorted first and then clamped: setProgress(120, 30) gives
        // 30 and 100. Unlike a drag, these values are not rounded.
        float l = clamp(Math.min(left, right));
        float r = clamp(Math.max(left, right));
        leftSeekBar.setProgress(l);
        rightSeekBar.setProgress(r);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        leftSeekBar.indicatorFormat = new DecimalFormat(pattern);
        rightSeekBar.indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    public float trackLeft() {
        // Both track ends are inset by 1.5 thumb radii, so a thumb at either end still fits inside
        // the padding when it grows to 1.2 radii while held.
        return getPaddingLeft() + leftSeekBar.radius * 1.5f;
    }

    public float trackRight() {
        return getWidth() - getPaddingRight() - rightSeekBar.radius * 1.5f;
    }

    public float xOf(float value) {
        if (max <= min) {
            return trackLeft();
        }
        // Linear map from value to pixel: with a track from 30 to 330 and a range of 18 to 100,
        // value 59 gives 30 + 41/82 × 300 = 180. An empty or inverted range returns the left end
        // instead of dividing by zero.
        return trackLeft() + (value - min) / (max - min) * (trackRight() - trackLeft());
    }

    public float valueOf(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return min;
        }
        // Inverse of xOf, clamped so touches beyond the track ends pin to min or max; on the track
        // above, x = 180 gives 59.
        return clamp(min + (x - trackLeft()) / width * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 64 dp plus vertical padding, which leaves room for the thumb and the value
        // text above it; resolveSize lets an exact or smaller size from the parent win.
        int height = (int) (64 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits 1.5 radii above the bottom padding; the space above it is left for the
        // grown thumb and its label.
        float y = getHeight() - getPaddingBottom() - leftSeekBar.radius * 1.5f;
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        // Centres are recomputed from the current values on every draw, and the touch code
        // compares against them, so a touch uses the positions of the last frame drawn.
        leftSeekBar.centerX = xOf(leftSeekBar.getProgress());
        rightSeekBar.centerX = xOf(rightSeekBar.getProgress());
        leftSeekBar.centerY = y;
        rightSeekBar.centerY = y;
        canvas.drawLine(leftSeekBar.centerX, y, rightSeekBar.centerX, y, rangePaint);
        leftSeekBar.draw(canvas);
        rightSeekBar.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when they meet, the side of the touch decides.
                float dl = Math.abs(x - leftSeekBar.centerX);
                float dr = Math.abs(x - rightSeekBar.centerX);
                if (dl == dr) {
                    // Equal distances happen when both thumbs sit at the same x. A touch left of
                    // them takes the left thumb, and a touch right of or exactly on them takes the
                    // right thumb, so the thumbs can be pulled apart in either direction.
                    touching = x < leftSeekBar.centerX ? leftSeekBar : rightSeekBar;
                } else {
                    touching = dl < dr ? leftSeekBar : rightSeekBar;
                }
                touching.press();
                // Stops a scrolling parent from taking over the drag; the block is lifted again on
                // up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTouching(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTouching(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching != null) {
                    // The last position of the gesture is applied before the thumb shrinks back.
                    moveTouching(x);
                    touching.release();
                    touching = null;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void moveTouching(float x) {
        if (touching == null) {
            return;
        }
        // The value is rounded to a whole number, so 58.6 becomes 59, and is then limited by the
        // other thumb. The left thumb cannot go above the right one's value, and the right cannot
        // go below the left's, so a drag past the other thumb stops where that thumb is.
        float value = Math.round(valueOf(x));
        if (touching == leftSeekBar) {
            leftSeekBar.setProgress(Math.min(value, rightSeekBar.getProgress()));
        } else {
            rightSeekBar.setProgress(Math.max(value, leftSeekBar.getProgress()));
        }
        invalidate();
    }
}
