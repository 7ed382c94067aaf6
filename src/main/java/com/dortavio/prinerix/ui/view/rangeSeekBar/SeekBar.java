/*
 * Holds one thumb's value and drawing position, animates its size between rest and held, and draws
 * it as a bordered circle with its formatted value above it. The parent view sets centerX and
 * centerY before each draw.
 */
package com.dortavio.prinerix.ui.view.rangeSeekBar;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.text.DecimalFormat;

import app.ui.rangeseek.SeekBarResetListener;
import app.ui.rangeseek.SeekBarUpdateListener;

/**
 * One thumb of a RangeSeekBar: its value, where it is drawn, and the grow animation while it is
 * held (animatorValue 0 at rest to 1 fully grown).
 */
public class SeekBar {

    public View parentView;
    public float progress;
    public float animatorValue = 0f;
    public float centerX;
    public float centerY;
    public float radius;
    public ValueAnimator animator;
    /**
     * The pattern "0" shows whole numbers, so 59.0 draws as "59".
     */
    public DecimalFormat indicatorFormat = new DecimalFormat("0");

    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekBar(View parentView, float radius) {
        this.parentView = parentView;
        this.radius = radius;
        thumbPaint.setColor(Color.WHITE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border width is a tenth of the radius, but never less than one pixel.
        borderPaint.setStrokeWidth(Math.max(1f, radius / 10f));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(radius * 1.1f);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Grows the thumb while it is held.
     */
    public void press() {
        // Starting from the current animatorValue lets a press during a shrink reverse smoothly
        // instead of jumping.
        startAnimator(animatorValue, 1f, false);
    }

    /**
     * Shrinks it back once let go.
     */
    public void release() {
        startAnimator(animatorValue, 0f, true);
    }

    public void startAnimator(float from, float to, boolean reset) {
        if (animator != null) {
            // Cancelling the running animator stops a press and a release from both driving the
            // size at once.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(150);
        animator.addUpdateListener(new SeekBarUpdateListener(this));
        if (reset) {
            // Only the shrinking animation gets the reset listener; a press animation carries just
            // the update listener.
            animator.addListener(new SeekBarResetListener(this));
        }
        animator.start();
    }

    public void draw(Canvas canvas) {
        // The radius grows by up to a fifth, so a 12 dp thumb is 14.4 dp when fully held.
        float r = radius * (1f + 0.2f * animatorValue);
        canvas.drawCircle(centerX, centerY, r, thumbPaint);
        canvas.drawCircle(centerX, centerY, r, borderPaint);
        // The label baseline sits 0.4 base radii above the top of the current circle, so the label
        // rises as the thumb grows.
        canvas.drawText(indicatorFormat.format(progress), centerX, centerY - r - radius * 0.4f, textPaint);
    }
}
