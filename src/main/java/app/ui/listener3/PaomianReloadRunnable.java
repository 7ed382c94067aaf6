package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;

/**
 * Runs 500 ms after a kept recording, once the recorder has written the file: uploads it as the
 * bottle. The upload's callbacks report its duration and then reload the bottles and the count left.
 */
public class PaomianReloadRunnable implements Runnable {
    public final PaomianFragment fragment;

    public PaomianReloadRunnable(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isDestroyed()) return;
        fragment.uploadAudio();
    }
}
