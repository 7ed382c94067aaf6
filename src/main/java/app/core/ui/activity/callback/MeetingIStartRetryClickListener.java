package app.core.ui.activity.callback;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MeetingIStartActivity;

/**
 * Retry on the sign-up list's error view: shows the loading state and loads the list again.
 */
public class MeetingIStartRetryClickListener implements View.OnClickListener {
    public final MeetingIStartActivity activity;

    public MeetingIStartRetryClickListener(MeetingIStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingView.showLoading();
        activity.loadSignupList();
    }
}
