/*
 * When the seek bar's animation ends, animatorValue is reset to 0 and the parent view, if
 * attached, is invalidated. This makes it redraw with the reset value.
 */
package app.ui.rangeseek;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dortavio.prinerix.ui.view.rangeSeekBar.SeekBar;

/**
 * listener for animation
 * when completed, reset.
 */
public class SeekBarResetListener extends AnimatorListenerAdapter {

    public final SeekBar seekBar;

    public SeekBarResetListener(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        seekBar.animatorValue = 0f;
        if (seekBar.parentView != null) {
            seekBar.parentView.invalidate();
        }
    }
}
