// Stand-in for danmuku's SpeedController: the speed (pixels per frame) a new danmaku moves at.
package com.anbetter.danmuku.control.speed;

public interface SpeedController {
    float getSpeed();
}
