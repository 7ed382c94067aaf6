/*
 * Runnable that finishes the audio call activity when run, so closing the screen can be posted or
 * scheduled for later.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallFinishTask implements Runnable {
    public final AudioCallActivity activity;

    public AudioCallFinishTask(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
