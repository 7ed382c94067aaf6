/*
 * Animation listener that raises the AnimationUtil animating flag when the animation starts. When
 * it ends, it hides the view with GONE and lowers the flag.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.dortavio.prinerix.utils.AnimationUtil;

public class ShowHideAnimationListener implements Animation.AnimationListener {

    public final AnimationUtil util;
    public final View view;

    public ShowHideAnimationListener(AnimationUtil util, View view) {
        this.util = util;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
        AnimationUtil.setAnimating(util, false);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AnimationUtil.setAnimating(util, true);
    }

    /**
     * Repeats leave the flag alone, so a repeating animation stays marked as animating until it
     * finally ends.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
