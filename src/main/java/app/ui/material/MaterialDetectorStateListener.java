package app.ui.material;

import android.animation.Animator;

import com.dortavio.prinerix.ui.view.material.MaterialBackgroundDetector;

/**
 * Tracks a MaterialBackgroundDetector's animation and replays clicks that were queued while it
 * ran. At the end it clears the drawing and animating flags and sets the animation value to 33. It
 * then performs a pending click and a pending long click on the detector's listener, if one is
 * set.
 */
public class MaterialDetectorStateListener implements Animator.AnimatorListener {

    public final MaterialBackgroundDetector detector;

    public MaterialDetectorStateListener(MaterialBackgroundDetector detector) {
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

        MaterialBackgroundDetector.setAnimationValue(detector, 33);
        // deliver the click that was held back while the animation ran
        if (MaterialBackgroundDetector.hasPendingClick(detector)) {
            // The pending flag is cleared even when there is no listener. A queued click is then
            // dropped rather than kept for a later animation.
            if (MaterialBackgroundDetector.getListener(detector) != null) {
                MaterialBackgroundDetector.getListener(detector).performClick();
            }
            MaterialBackgroundDetector.setPendingClick(detector, false);
        }

        // When a click and a long click are both pending, both are delivered, the click first.
        if (MaterialBackgroundDetector.hasPendingLongClick(detector)) {
            if (MaterialBackgroundDetector.getListener(detector) != null) {
                MaterialBackgroundDetector.getListener(detector).performLongClick();
            }
            MaterialBackgroundDetector.setPendingLongClick(detector, false);
        }
    }

    // Animator.AnimatorListener
    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
