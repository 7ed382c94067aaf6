/*
 * When run, clears the RenRenCallback animating flag and then writes an info log line.
 */
package app.ui.swipe;

import android.util.Log;

import com.dortavio.prinerix.ui.view.swipecard.RenRenCallback;

public class SwipeCardResetRunnable implements Runnable {
    public final RenRenCallback callback;

    public SwipeCardResetRunnable(RenRenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RenRenCallback.setAnimating(callback, false);

        Log.i("debug-okhttp","getAnimationDuration done");
    }
}
