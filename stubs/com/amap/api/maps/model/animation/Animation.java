// Stand-in for the AMap 3D map's marker Animation: only its AnimationListener is used here.
package com.amap.api.maps.model.animation;

public class Animation {
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
