/*
 * Runnable whose run passes the held activity to the static refresh, the same call the refresh
 * task makes.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallRetryTask implements Runnable {
    public final AudioCallActivity activity;

    public AudioCallRetryTask(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AudioCallActivity.refresh(activity);
    }

}
