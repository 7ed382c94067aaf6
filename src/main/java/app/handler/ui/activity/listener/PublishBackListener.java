package app.handler.ui.activity.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;

/**
 * Back button of the publish-meeting form; closes it without saving.
 */
public class PublishBackListener implements View.OnClickListener {
    public final PublishMeetingActivity activity;

    public PublishBackListener(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
