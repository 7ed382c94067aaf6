/*
 * Toggles the video call info overlay on tap. A visible overlay is hidden at once, while showing
 * it also queues the activity's hide message for five seconds later.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class VideoCallToggleListener implements View.OnClickListener {
    public final AudioCallActivity activity;

    public VideoCallToggleListener(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AudioCallActivity.isVideoCallInfoVisible(activity)) {
            activity.hideVideoCallInformation();
        } else {
            activity.showVideoCallInformation();
            // Every show queues its own delayed hide message.
            AudioCallActivity.getHandler(activity).sendEmptyMessageDelayed(AudioCallActivity.getHideMessageWhat(activity), 5000);
        }
    }
}
