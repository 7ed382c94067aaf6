/*
 * Runnable that hands the held activity to the activity's static refresh, so a refresh can be
 * posted or scheduled.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallRefreshTask implements Runnable {
    public final AudioCallActivity activity;

    public AudioCallRefreshTask(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AudioCallActivity.refresh(activity);
    }

}
