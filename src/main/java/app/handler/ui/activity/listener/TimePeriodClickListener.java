/*
 * Click handler bound to one PublishMeetingActivity; each tap calls the static openPeriodPicker
 * with that activity, with no debounce of its own.
 */
package app.handler.ui.activity.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;

/**
 * Time-period row of the publish-meeting form: opens the morning/afternoon/evening list.
 */
public class TimePeriodClickListener implements View.OnClickListener {
    public final PublishMeetingActivity activity;

    public TimePeriodClickListener(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PublishMeetingActivity.openPeriodPicker(activity);
    }
}
