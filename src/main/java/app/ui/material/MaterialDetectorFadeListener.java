/*
 * Animator listener that drives the fade phase of a MaterialBackgroundDetector. It sets the fading
 * flag on start. On end it clears the drawing and fading flags and invalidates the view, so the
 * faded background is no longer drawn. Repeat and cancel need no handling.
 */
package app.ui.material;

import android.animation.Animator;

import com.dortavio.prinerix.ui.view.material.MaterialBackgroundDetector;

public class MaterialDetectorFadeListener implements Animator.AnimatorListener {
    public final MaterialBackgroundDetector detector;

    public MaterialDetectorFadeListener(MaterialBackgroundDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        MaterialBackgroundDetector.setFading(detector, true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MaterialBackgroundDetector.setDrawing(detector, false);
        MaterialBackgroundDetector.setFading(detector, false);
        MaterialBackgroundDetector.getView(detector).invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
