/*
 * Runnable that finishes the given AudioCallActivity when run, so closing the call screen can be
 * scheduled as a task.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallFinishRunnable implements Runnable {

    public final AudioCallActivity activity;

    public AudioCallFinishRunnable(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
