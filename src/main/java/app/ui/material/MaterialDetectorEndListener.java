/*
 * Animator listener for a MaterialBackgroundDetector. It marks the detector as animating when the
 * animation starts. At the end it clears the drawing and animating flags and invalidates the
 * detector's view, so the next draw shows the finished state. Repeat and cancel do nothing here.
 */
package app.ui.material;

import android.animation.Animator;

import com.dortavio.prinerix.ui.view.material.MaterialBackgroundDetector;

public class MaterialDetectorEndListener implements Animator.AnimatorListener {
    public final MaterialBackgroundDetector detector;

    public MaterialDetectorEndListener(MaterialBackgroundDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        MaterialBackgroundDetector.setAnimating(detector, true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MaterialBackgroundDetector.setDrawing(detector, false);
        MaterialBackgroundDetector.setAnimating(detector, false);
        MaterialBackgroundDetector.getView(detector).invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
