package com.dortavio.prinerix.ui.view.material;

import android.view.View;

/**
 * State of a view's touch ripple (its size, whether it draws, grows or fades, and a click held
 * back until it ends), read and set by the MaterialDetector*Listener classes.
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

    public View view;
    public Callback listener;
    public int animationValue = START_VALUE;
    public boolean drawing = false;
    public boolean animating = false;
    public boolean fading = false;
    public boolean pendingClick = false;
    public boolean pendingLongClick = false;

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
}
