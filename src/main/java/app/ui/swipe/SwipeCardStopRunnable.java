/*
 * When run, clears the RenRenCallback animating flag and does nothing else.
 */
package app.ui.swipe;

import com.dortavio.prinerix.ui.view.swipecard.RenRenCallback;

public class SwipeCardStopRunnable implements Runnable {
    public final RenRenCallback callback;

    public SwipeCardStopRunnable(RenRenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RenRenCallback.setAnimating(callback, false);
    }
}
