// Stand-in for the AMap 3D map's GLAnimation: its listener keeps the obfuscated name y.
package com.autonavi.amap.mapcore.animation;

import com.amap.api.maps.model.animation.Animation;

public class GLAnimation {
    /** The animation's listener (obfuscated name kept). */
    public Animation.AnimationListener y;
}
