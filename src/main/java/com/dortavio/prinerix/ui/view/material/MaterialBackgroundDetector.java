package com.dortavio.prinerix.ui.view.material;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.ui.material.MaterialDetectorEndListener;
import app.ui.material.MaterialDetectorFadeListener;
import app.ui.material.MaterialDetectorStateListener;

/**
 * Touch ripple for a view: a circle grows from the touch point. A click (or long click) that
 * comes while the ripple still grows is held back and delivered when it ends. The host view
 * forwards onTouchEvent, draw, performClick and performLongClick here.
 */
public class MaterialBackgroundDetector {

    /**
     * The host view's own click handling, run once the ripple is done.
     */
    public interface Callback {
        void performClick();

        void performLongClick();
    }

    /**
     * Ripple size in percent of the largest radius: it starts at a third.
     */
    public static final int START_VALUE = 33;
    public static final int END_VALUE = 100;
    public static final long DURATION = 300;

    public View view;
    public Callback listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.argb(48, 0, 0, 0);
    public float touchX;
    public float touchY;
    public int animationValue = START_VALUE;
    public int alpha = 255;
    public boolean drawing = false;
    public boolean animating = false;
    public boolean fading = false;
    public boolean pendingClick = false;
    public boolean pendingLongClick = false;

    public MaterialBackgroundDetector(View view, Callback listener) {
        this.view = view;
        this.listener = listener;
        paint.setColor(color);
    }

    // Accessors used by the listener classes
    public static View getView(MaterialBackgroundDetector detector) {
        return detector.view;
    }

    public static Callback getListener(MaterialBackgroundDetector detector) {
        return detector.listener;
    }

    public static void setDrawing(MaterialBackgroundDetector detector, boolean drawing) {
        detector.drawing = drawing;
    }

    public static void setAnimating(MaterialBackgroundDetector detector, boolean animating) {
        detector.animating = animating;
    }

    public static void setFading(MaterialBackgroundDetector detector, boolean fading) {
        detector.fading = fading;
    }

    public static void setAnimationValue(MaterialBackgroundDetector detector, int value) {
        detector.animationValue = value;
    }

    public static boolean hasPendingClick(MaterialBackgroundDetector detector) {
        return detector.pendingClick;
    }

    public static void setPendingClick(MaterialBackgroundDetector detector, boolean pending) {
        detector.pendingClick = pending;
    }

    public static boolean hasPendingLongClick(MaterialBackgroundDetector detector) {
        return detector.pendingLongClick;
    }

    public static void setPendingLongClick(MaterialBackgroundDetector detector, boolean pending) {
        detector.pendingLongClick = pending;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animating || fading) {
                    return;
                }
                touchX = event.getX();
                touchY = event.getY();
                alpha = 255;
                animationValue = START_VALUE;
                drawing = true;
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (drawing && !animating) {
                    grow(new MaterialDetectorStateListener(this));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (drawing && !animating) {
                    fade();
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when the click is held back until the ripple ends.
     */
    public boolean handlePerformClick() {
        if (animating) {
            pendingClick = true;
            return true;
        }
        return false;
    }

    /**
     * A long press grows the ripple; the long click itself runs at once unless one is growing.
     */
    public boolean handlePerformLongClick() {
        if (animating) {
            pendingLongClick = true;
            return true;
        }
        if (drawing) {
            grow(new MaterialDetectorEndListener(this));
        }
        return false;
    }

    public void grow(android.animation.Animator.AnimatorListener endListener) {
        ValueAnimator animator = ValueAnimator.ofInt(animationValue, END_VALUE);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            animationValue = (Integer) a.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(endListener);
        animator.start();
    }

    public void fade() {
        ValueAnimator animator = ValueAnimator.ofInt(255, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            alpha = (Integer) a.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(new MaterialDetectorFadeListener(this));
        animator.start();
    }

    public void draw(Canvas canvas) {
        if (!drawing) {
            return;
        }
        float w = view.getWidth();
        float h = view.getHeight();
        float maxRadius = (float) Math.hypot(Math.max(touchX, w - touchX), Math.max(touchY, h - touchY));
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.drawCircle(touchX, touchY, maxRadius * animationValue / END_VALUE, paint);
    }
}
