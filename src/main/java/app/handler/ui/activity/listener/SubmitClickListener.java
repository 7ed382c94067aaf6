/*
 * Click handler built with the activity's view binding and the activity. Every tap the debouncing
 * base accepts calls the activity's onSubmit with the tapped view; doClick reads only the
 * activity.
 */
package app.handler.ui.activity.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity_ViewBinding;

/**
 * Debounced click that forwards to PublishMeetingActivity.onSubmit. The base class ignores rapid
 * repeat taps.
 */
public class SubmitClickListener extends DebouncingOnClickListener {
    public final PublishMeetingActivity_ViewBinding binding;
    public final PublishMeetingActivity activity;

    public SubmitClickListener(PublishMeetingActivity_ViewBinding binding, PublishMeetingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSubmit(view);
    }
}
