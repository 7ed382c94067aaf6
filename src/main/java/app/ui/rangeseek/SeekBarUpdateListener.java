/*
 * Copies each animation frame's value into the seek bar's animatorValue and invalidates the parent
 * view when one is set, so each frame is redrawn.
 */
package app.ui.rangeseek;

import android.animation.ValueAnimator;

import com.dortavio.prinerix.ui.view.rangeSeekBar.SeekBar;

/**
 * Update listener
 */
public class SeekBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SeekBar seekBar;

    public SeekBarUpdateListener(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast.
        seekBar.animatorValue = ((Float) (animation.getAnimatedValue())).floatValue();
        if (seekBar.parentView != null) {
            seekBar.parentView.invalidate();
        }
    }
}
