/*
 * Hides the call's stats view when run, unless the stats are pinned or currently touched.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallVisibilityRunnable implements Runnable {
    public final AudioCallActivity activity;

    public AudioCallVisibilityRunnable(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Flags are read when run, so a later pin or touch still keeps it visible.
        boolean statsHide =
                !AudioCallActivity.isStatsPinned(activity)
                        && !AudioCallActivity.isStatsTouched(activity);
        if (statsHide) {
            AudioCallActivity.getStatsView(activity).setVisibility(View.GONE);
        }
    }
}
