package app.handler.ui.activity.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;

/**
 * Day row of the publish-meeting form: opens the date picker.
 */
public class TimeDayClickListener implements View.OnClickListener {
    public final PublishMeetingActivity activity;

    public TimeDayClickListener(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PublishMeetingActivity.openTimePicker(activity);
    }
}
