/*
 * Closes the organiser's meeting screen when its back view is tapped, by calling finish on the
 * held activity with no check or save beforehand.
 */
package app.core.ui.activity.callback;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MeetingIStartActivity;

/**
 * Back button of the meeting screen; closes it.
 */
public class MeetingIStartBackClickListener implements View.OnClickListener {
    public final MeetingIStartActivity activity;

    public MeetingIStartBackClickListener(MeetingIStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
