/*
 * Fades a view out to GONE or in to VISIBLE with an AlphaAnimation, through one shared instance
 * whose animating flag gates both methods. The show animation sets and clears that flag from its
 * own listener. Hiding passes this instance and the view to HideAnimationListener, and
 * setAnimating gives outside code write access to the flag.
 */
package com.dortavio.prinerix.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.callbacks.HideAnimationListener;

/**
 * Fades a view in or out. While one animation runs, further requests are ignored.
 */
public class AnimationUtil {

    public static AnimationUtil instance;

    /**
     * The flag is shared by hideView and showView, so a fade on one view blocks a fade on any
     * other view until it ends.
     */
    public boolean animating = false;

    public static AnimationUtil getInstance() {
        if (instance == null) {
            instance = new AnimationUtil();
        }
        return instance;
    }

    public static void setAnimating(AnimationUtil util, boolean animating) {
        util.animating = animating;
    }

    /**
     * Fades view out over duration ms and then makes it GONE.
     */
    public void hideView(View view, long duration) {
        // Only a VISIBLE view is faded out; an INVISIBLE or GONE view is left as it is.
        if (view == null || animating || view.getVisibility() != View.VISIBLE) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setAnimationListener(new HideAnimationListener(this, view));
        view.startAnimation(animation);
    }

    /**
     * Makes view VISIBLE and fades it in over duration ms.
     */
    public void showView(View view, long duration) {
        if (view == null || animating || view.getVisibility() == View.VISIBLE) {
            return;
        }
        // Visibility is set before the fade starts, so the view is drawn from alpha 0. This also
        // makes a second showView on the same view return early at the check above.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                // The flag is raised when the animation actually starts, not when it is requested.
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation a) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
