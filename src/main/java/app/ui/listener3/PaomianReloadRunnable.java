package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;

/**
 * Runs 500 ms after a kept recording: reloads the bottle list and the count left.
 */
public class PaomianReloadRunnable implements Runnable {
    public final PaomianFragment fragment;

    public PaomianReloadRunnable(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isDestroyed()) return;
        fragment.loadBottles();
    }
}
