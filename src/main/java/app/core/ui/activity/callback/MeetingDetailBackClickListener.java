/*
 * Closes the meeting detail screen when its back view is tapped, by calling finish on the held
 * activity with no check or save beforehand.
 */
package app.core.ui.activity.callback;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MeetingDetailActivity;

/**
 * Back button of the meeting screen; closes it.
 */
public class MeetingDetailBackClickListener implements View.OnClickListener {
    public final MeetingDetailActivity activity;

    public MeetingDetailBackClickListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
