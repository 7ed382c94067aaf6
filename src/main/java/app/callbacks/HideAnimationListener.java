/*
 * Animation listener that marks the AnimationUtil as animating while a hide animation runs. When
 * the animation ends, it sets the view to GONE and clears the flag.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.dortavio.prinerix.utils.AnimationUtil;

public class HideAnimationListener implements Animation.AnimationListener {

    public final View view;
    public final AnimationUtil util;

    public HideAnimationListener(AnimationUtil util, View view) {
        this.util = util;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.setVisibility(android.view.View.GONE);
        AnimationUtil.setAnimating(util, false);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AnimationUtil.setAnimating(util, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
