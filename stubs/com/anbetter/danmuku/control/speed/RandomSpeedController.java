// Stand-in for danmuku's RandomSpeedController: each danmaku gets a random speed in a fixed band.
package com.anbetter.danmuku.control.speed;

import java.util.Random;

public class RandomSpeedController implements SpeedController {
    private static final float MIN_SPEED = 3.5f;
    private static final float MAX_SPEED = 8.5f;
    private final Random random = new Random();

    @Override
    public float getSpeed() {
        return MIN_SPEED + random.nextFloat() * (MAX_SPEED - MIN_SPEED);
    }
}
