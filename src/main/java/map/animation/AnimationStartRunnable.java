/*
 * Tells an animation's listener that it has started, reading the listener from the animation when
 * run rather than when built, so a missing listener is skipped and any Throwable it throws is
 * printed.
 */
package map.animation;

import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.animation.GLAnimation;

public class AnimationStartRunnable implements Runnable {

    public final GLAnimation animation;

    public AnimationStartRunnable(GLAnimation glAnimation) {
        animation = glAnimation;
    }

    @Override
    public void run() {

        Animation.AnimationListener listener = animation.y;
        if (null != listener) {
            try {
                listener.onAnimationStart();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }
}
